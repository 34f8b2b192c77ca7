/*
 * Handles the rank command behind the hub.ranks permission. With one argument it reports an online
 * player's rank, and with "set <rank> <player>" it stores a new rank through Utils.updateRank.
 */
package me.melleVio.modeHub.commands;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.permissions.Rank;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class RankCommand implements CommandExecutor
{
	Main plugin;

	public RankCommand(Main plugin, String cmd) {
		this.plugin = plugin;
		plugin.getCommand(cmd).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// The report and the set branch return true; the other paths return false, so Bukkit also
		// sends the command's usage message.
		if(!sender.hasPermission("hub.ranks")){return false;}

		if(args.length == 1)
		{
			if(Bukkit.getPlayer(args[0]) == null)
			{
				sender.sendMessage(Utils.colorize("&3Ranks &7>&f That player isn't online."));
				return false;
			}
			// A null rank from Utils.getRank is reported as the default rank; otherwise the rank's
			// string form is shown.
			if(Utils.getRank(Utils.getGamer(Bukkit.getPlayer(args[0]))) == null)
			{
				sender.sendMessage(Utils.colorize("&3Ranks &7>&f " + args[0] + " has the default rank."));
			}
			else
			{
				sender.sendMessage(Utils.colorize("&3Ranks &7>&f " + args[0] + " has the " + Utils.getRank(Utils.getGamer(Bukkit.getPlayer(args[0]))) + " rank."));
			}
			return true;
		}
		if(args.length == 3)
		{
			if(!args[0].equalsIgnoreCase("set")){return false;}
			try
			{
				// Rank.valueOf needs the exact constant name, so letter case matters. An offline
				// player (null from getPlayer) or an unknown rank name ends in the catch, which
				// only messages the sender.
				Utils.updateRank(Bukkit.getPlayer(args[2]).getUniqueId(), Rank.valueOf(args[1]));
			}
			catch(Exception ex)
			{
				sender.sendMessage(Utils.colorize("&3Ranks &7>&f There was an error. Either that player isn't online, or you entered an invalid rank."));
			}
			return true;
		}



		return false;
	}

}
