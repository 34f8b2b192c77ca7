/*
 * Stores a colour for the sender's REDSTONE particle from three numbers: red, green and blue.
 * Format.show uses the stored Color only while REDSTONE is the chosen particle. Only a Player gets
 * past canUseParticles, so the cast holds.
 */
package me.melleVio.modeHub.commands;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Color;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParticleColorCommand implements CommandExecutor
{
	Main plugin;

	public ParticleColorCommand(Main plugin, String cmd)
	{
		this.plugin = plugin;
		plugin.getCommand(cmd).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(args.length != 3){return false;}
		if(!Utils.canUseParticles(sender)){return true;}
		// Color.fromRGB refuses a part outside 0 to 255, and a word is no number; both end in the
		// catch below.
		try
		{
			// NumberFormatException is a kind of IllegalArgumentException, so one catch covers
			// both cases. "255 0 0" is accepted, while "256 0 0" and "red 0 0" both throw.
			Utils.setParticleColor(((Player) sender).getUniqueId(), Color.fromRGB(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2])));
			sender.sendMessage(Utils.colorize("&3Particles &7>&f Your REDSTONE particle now has that colour."));
		}
		catch(IllegalArgumentException ex)
		{
			sender.sendMessage(Utils.colorize("&3Particles &7>&f A colour is three numbers from 0 to 255."));
		}
		return true;
	}
}
