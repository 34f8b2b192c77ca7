/*
 * Prints the plugin's name, then one line for each command declared in the plugin description,
 * with that command's declared description.
 */
package me.melleVio.modeHub.commands;

import java.util.Map;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class HelpCommand implements CommandExecutor
{
	Main plugin;

	public HelpCommand(Main plugin, String cmd)
	{
		this.plugin = plugin;
		plugin.getCommand(cmd).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		sender.sendMessage(Utils.colorize("&3Help &7>&f The commands of " + plugin.getDescription().getName() + ":"));
		for(Map.Entry<String, Map<String, Object>> command : plugin.getDescription().getCommands().entrySet())
		{
			// Each command's value is the map of its declared properties; only its description
			// entry is printed, after a slash and the command name.
			sender.sendMessage(Utils.colorize("&3/" + command.getKey() + " &7- &f" + command.getValue().get("description")));
		}
		return true;
	}
}
