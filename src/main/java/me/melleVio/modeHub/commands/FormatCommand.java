/*
 * Sets the Format in which the sender's chosen particle is drawn, from a name given in any case.
 * canUseParticles turns away the console and players without the permission before the sender is
 * cast to Player.
 */
package me.melleVio.modeHub.commands;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Format;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FormatCommand implements CommandExecutor
{
	Main plugin;

	public FormatCommand(Main plugin, String cmd)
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
			// The name is upper-cased first, so "halo" finds HALO. An unknown name such as "ring"
			// makes valueOf throw IllegalArgumentException, which the catch answers.
			Format format = Format.valueOf(args[0].toUpperCase());
			Utils.setFormat(((Player) sender).getUniqueId(), format);
			sender.sendMessage(Utils.colorize("&3Particles &7>&f Your particles now take the &l" + format.name().toLowerCase() + "&f format."));
		}
		catch(IllegalArgumentException ex)
		{
			sender.sendMessage(Utils.colorize("&3Particles &7>&f There is no format called " + args[0] + "."));
		}
		return true;
	}
}
