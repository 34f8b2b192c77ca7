/*
 * Sets the sender's particle by name through Utils.chooseParticle, the same call the Particles
 * menu makes, and that call also confirms the choice.
 */
package me.melleVio.modeHub.commands;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;
import me.melleVio.modeHub.utils.packets.ParticleUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ParticleCommand implements CommandExecutor
{
	Main plugin;

	public ParticleCommand(Main plugin, String cmd)
	{
		this.plugin = plugin;
		plugin.getCommand(cmd).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		if(args.length != 1){return false;}
		if(!Utils.canUseParticles(sender)){return true;}
		try
		{
			// Upper-casing lets "flame" find FLAME, and an unknown name throws
			// IllegalArgumentException, which is caught below. The cast holds because
			// canUseParticles passes only a Player.
			Utils.chooseParticle((Player) sender, ParticleUtils.valueOf(args[0].toUpperCase()));
		}
		catch(IllegalArgumentException ex)
		{
			sender.sendMessage(Utils.colorize("&3Particles &7>&f There is no particle called " + args[0] + "."));
		}
		return true;
	}
}
