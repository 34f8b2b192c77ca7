/*
 * Teleports a player to the spawn point of the world they are standing in, so it is not a fixed
 * hub world; the console gets a message instead.
 */
package me.melleVio.modeHub.commands;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SpawnCommand implements CommandExecutor
{
	Main plugin;

	public SpawnCommand(Main plugin, String cmd)
	{
		this.plugin = plugin;
		plugin.getCommand(cmd).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// Returning true stops Bukkit from also printing the command's usage, which would follow a
		// false return.
		if(sender instanceof Player == false)
		{
			sender.sendMessage(Utils.colorize("&3Spawn &7>&f Only players can go to spawn."));
			return true;
		}
		Player player = (Player) sender;
		player.teleport(player.getWorld().getSpawnLocation());
		player.sendMessage(Utils.colorize("&3Spawn &7>&f You have been teleported to spawn."));
		return true;
	}
}
