/*
 * Awards achievements by handing them to the player's Gamer on join, on chat and on a double jump.
 * It also cancels every click in the Achievements menu, so its items cannot be taken.
 */
package me.melleVio.modeHub.core;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;

public class AchievementListener implements Listener
{
	Main plugin;

	public AchievementListener(Main plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		Utils.getGamer(e.getPlayer()).addAchievement(Achievement.JOIN);
	}

	@EventHandler
	public void onPlayerFly(PlayerToggleFlightEvent e)
	{
		// CoreListener, registered first, holds the player in its set once the toggle launched a
		// double jump.
		if(CoreListener.players.contains(e.getPlayer().getUniqueId()))
		{
			Utils.getGamer(e.getPlayer()).addAchievement(Achievement.DOUBLE_JUMP);
		}
	}

	@EventHandler
	public void onPlayerChat(PlayerChatEvent e)
	{
		// PlayerChatEvent is the synchronous chat event, so this runs on the main server thread.
		Utils.getGamer(e.getPlayer()).addAchievement(Achievement.CHAT);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		// Colour codes are stripped before the comparison, so any title that reads Achievements
		// once uncoloured matches, including the menu built by Utils.getAchievementInventory.
		if(ChatColor.stripColor(e.getInventory().getTitle()).equals("Achievements"))
		{
			e.setCancelled(true);
		}
	}
}
