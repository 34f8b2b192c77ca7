/*
 * Lists one online player's achievements to the sender. The summary counts the earned ones against
 * every Achievement constant, then each constant is printed in green if the player's Gamer holds
 * it and grey if not. Without an argument the sender's own record is shown.
 */
package me.melleVio.modeHub.commands;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.core.Achievement;
import me.melleVio.modeHub.core.Gamer;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AchievementCommand implements CommandExecutor
{
	Main plugin;

	public AchievementCommand(Main plugin, String cmd)
	{
		this.plugin = plugin;
		// getCommand finds only commands declared in the plugin description, so cmd must be
		// declared there before this object becomes its executor.
		plugin.getCommand(cmd).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Without a name, the sender's own achievements are listed; the console has none.
		if(args.length > 1 || (args.length == 0 && sender instanceof Player == false)){return false;}
		// Bukkit.getPlayer looks only among online players and gives null when none matches.
		Player player = args.length == 0 ? (Player) sender : Bukkit.getPlayer(args[0]);
		if(player == null)
		{
			sender.sendMessage(Utils.colorize("&3Achievements &7>&f That player isn't online."));
			return true;
		}
		// getGamer creates a Gamer when the player has none, so a player with no record counts as
		// zero earned.
		Gamer gamer = Utils.getGamer(player);
		sender.sendMessage(Utils.colorize("&3Achievements &7>&f " + player.getName() + " has earned " + gamer.getAchievements().size() + " of " + Achievement.values().length + " achievements."));
		for(Achievement achievement : Achievement.values())
		{
			sender.sendMessage(achievement.describe(gamer.hasAchievement(achievement)));
		}
		return true;
	}
}
