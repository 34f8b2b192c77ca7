/*
 * Handles the hologram command by spawning an invisible, gravity-free armor stand just below the
 * player, with the joined arguments as its visible, colorized custom name.
 */
package me.melleVio.modeHub.commands;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Player;

public class HologramCommand implements CommandExecutor
{
	Main plugin;

	public HologramCommand(Main plugin, String cmd)
	{
		this.plugin = plugin;
		plugin.getCommand(cmd).setExecutor(this);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		// A stand is spawned only for a player with admin.hologram who passed at least one word;
		// every other case returns true without a message.
		if(!cmd.getName().equalsIgnoreCase("hologram")){return true;}
		if(sender instanceof Player == false){return true;}
		if(!sender.hasPermission("admin.hologram")){return true;}
		if(args.length < 1){return true;}
		Player player = (Player) sender;
		ArmorStand hologram = player.getWorld().spawn(player.getLocation().add(0, -0.6, 0), ArmorStand.class);
		hologram.setGravity(false);
		String name = null;
		for(String arg : args)
		{
			// Because name starts as null, concatenation yields "null word1 word2", and the
			// replaceFirst below strips that leading "null ".
			name = name + " " + arg;
		}
		name = name.replaceFirst("null ", "");
		hologram.setCustomNameVisible(true);
		hologram.setVisible(false);
		// "-s" anywhere in the text turns on spinning and is removed from the name.
		if(name.contains("-s"))
		{
			name = name.replace("-s", "").trim();
			Utils.spinHologram(hologram);
		}
		// This single pass collapses the double space left where "-s" was cut from the middle: "a
		// -s b" becomes "a  b" after the replace and "a b" here.
		name = name.replaceAll("  ", " ");
		hologram.setCustomName(Utils.colorize(name));
		return true;
	}
}
