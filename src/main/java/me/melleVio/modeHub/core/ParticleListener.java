/*
 * Handles clicks in the Particles menu from Utils.getParticleInventory. Every click there is
 * cancelled, the barrier closes the menu, and a nether star closes it and sets the particle named
 * on the star.
 */
package me.melleVio.modeHub.core;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;
import me.melleVio.modeHub.utils.packets.ParticleUtils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class ParticleListener implements Listener
{
	Main plugin;

	public ParticleListener(Main plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		if(!ChatColor.stripColor(e.getInventory().getTitle()).equals("Particles")){return;}
		e.setCancelled(true);
		// With no current item there is nothing to read, and the click stays cancelled.
		if(e.getCurrentItem() == null){return;}
		if(e.getCurrentItem().getType().equals(Material.BARRIER))
		{
			e.getWhoClicked().closeInventory();
		}
		// Each particle item is named by its ParticleUtils value.
		if(e.getCurrentItem().getType().equals(Material.NETHER_STAR))
		{
			e.getWhoClicked().closeInventory();
			// stripColor removes the &b colour the menu added, which leaves the bare constant name
			// for valueOf.
			Utils.chooseParticle(e.getWhoClicked(), ParticleUtils.valueOf(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())));
		}
	}
}
