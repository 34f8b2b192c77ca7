// Stand-in for the Bukkit API (stubs/): the static gate to the one running stand-in Server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit
{
	static Server server;

	public static Server getServer() { return server; }
	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	public static Player getPlayer(UUID id) { return server.getPlayer(id); }
	public static BukkitScheduler getScheduler() { return server.getScheduler(); }
	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
	/**
	 * The owner is ignored, so the inventory records no holder, unlike Bukkit, whose inventory
	 * returns that owner from getHolder.
	 */
	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return new Inventory(InventoryType.CHEST, size, title); }
	public static Inventory createInventory(InventoryHolder owner, InventoryType type) { return new Inventory(type, type.getDefaultSize(), type.getDefaultTitle()); }
}
