package me.melleVio.modeHub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Starts the stand-in server with the plugin in a clean plugins/ folder, and drives it.
 */
class Hub
{
	static Server start()
	{
		delete(new File("plugins"));
		Server server = new Server();
		server.loadPlugin();
		return server;
	}

	static void delete(File file)
	{
		File[] children = file.listFiles();
		if(children != null) for(File child : children) delete(child);
		file.delete();
	}

	/** Stops and starts the plugin again, as after a server restart. */
	static void restart(Server server)
	{
		server.shutdown();
		server.loadPlugin();
	}

	static File data(String name)
	{
		return new File("plugins/modeHub", name);
	}

	static YamlConfiguration yaml(String name)
	{
		return YamlConfiguration.loadConfiguration(data(name));
	}

	static <T extends Event> T fire(T event)
	{
		Bukkit.getServer().getPluginManager().callEvent(event);
		return event;
	}

	/** Right-clicks with the item in that hotbar slot. */
	static PlayerInteractEvent use(Player player, int slot)
	{
		player.getInventory().setHeldItemSlot(slot);
		return fire(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, null));
	}

	/** Clicks the first slot of the open inventory that holds that type. */
	static InventoryClickEvent click(Player player, Material type)
	{
		Inventory inventory = player.getOpenInventory().getTopInventory();
		for(int slot = 0; slot < inventory.getSize(); slot++)
		{
			if(inventory.getItem(slot) != null && inventory.getItem(slot).getType() == type) return fire(new InventoryClickEvent(player, slot));
		}
		throw new AssertionError(type + " is not in " + title(player));
	}

	static String title(Player player)
	{
		return ChatColor.stripColor(player.getOpenInventory().getTitle());
	}

	static String last(Player player)
	{
		return strip(player.messages.get(player.messages.size() - 1));
	}

	/** The messages, without colours, that the player receives for that chat line or command. */
	static List<String> says(Player player, String line)
	{
		int seen = player.messages.size();
		player.chat(line);
		List<String> received = new ArrayList<String>();
		for(String message : player.messages.subList(seen, player.messages.size())) received.add(strip(message));
		return received;
	}

	static String strip(String text)
	{
		return ChatColor.stripColor(ChatColor.translateAlternateColorCodes('&', text));
	}

	static Material type(ItemStack item)
	{
		return item == null ? null : item.getType();
	}

	static List<Entity> entities(Player player, EntityType type)
	{
		List<Entity> found = new ArrayList<Entity>();
		for(Entity entity : player.getWorld().getEntities()) if(entity.getType() == type) found.add(entity);
		return found;
	}
}
