/*
 * Drives two chest menus, told apart by their titles with colour codes stripped. In the Wardrobe
 * menu, clicking leather armor opens the dye chooser and clicking other armor pieces changes what
 * the player wears. In the dye chooser, clicking a dye colours the leather armor through Utils and
 * reopens the wardrobe. Handled clicks are cancelled, so the items stay in the menu.
 */
package me.melleVio.modeHub.core;

import java.util.ArrayList;
import java.util.List;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.FixedMetadataValue;

public class WardrobeListener implements Listener
{
	Main plugin;

	public WardrobeListener(Main plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e)
	{
		if(e.getCurrentItem() == null){return;}
		if(ChatColor.stripColor(e.getInventory().getTitle()).contains("Wardrobe | Dye chooser"))
		{
			if(e.getCurrentItem().getType().equals(Material.INK_SACK))
			{
				// The dye's display name, with colours stripped, must match a DyeColor constant
				// exactly, because valueOf throws for any other name.
				Utils.setLeatherColor((Player) e.getWhoClicked(), DyeColor.valueOf(ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName())));
				e.setCancelled(true);
				e.getWhoClicked().openInventory(Utils.getWardrobe((Player) e.getWhoClicked()));
			}
			else if(e.getCurrentItem().getType().equals(Material.ARROW))
			{
				e.setCancelled(true);
				e.getWhoClicked().openInventory(Utils.getWardrobe((Player) e.getWhoClicked()));
			}
			else if(e.getCurrentItem().getType().equals(Material.BARRIER))
			{
				e.setCancelled(true);
				e.getWhoClicked().closeInventory();
			}
			return;
		}

		// The dye chooser test above uses contains, but the Wardrobe title must match exactly.
		if(!ChatColor.stripColor(e.getInventory().getTitle()).equals("Wardrobe")){return;}
		if(e.getCurrentItem().getType().toString().startsWith("LEATHER"))
		{
			// Besides opening the dye chooser, this records the clicked leather piece on the
			// player under the editingArmor metadata key as Helmet, Chestplate, Leggings or Boots.
			e.getWhoClicked().openInventory(Utils.getDyeInventory((Player) e.getWhoClicked()));
			if(e.getCurrentItem().getType().toString().contains("HELMET"))
			{
				((Player) e.getWhoClicked()).setMetadata("editingArmor", new FixedMetadataValue(plugin, "Helmet"));
			}
			if(e.getCurrentItem().getType().toString().contains("CHESTPLATE"))
			{
				((Player) e.getWhoClicked()).setMetadata("editingArmor", new FixedMetadataValue(plugin, "Chestplate"));
			}
			if(e.getCurrentItem().getType().toString().contains("LEGGINGS"))
			{
				((Player) e.getWhoClicked()).setMetadata("editingArmor", new FixedMetadataValue(plugin, "Leggings"));
			}
			if(e.getCurrentItem().getType().toString().contains("BOOTS"))
			{
				((Player) e.getWhoClicked()).setMetadata("editingArmor", new FixedMetadataValue(plugin, "Boots"));
			}
			e.setCancelled(true);
			return;
		}
		if(e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)){e.setCancelled(true); return;}
		if(e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK))
		{
			e.setCancelled(true);
			// After the wardrobe is recreated and the menu closed, control still falls through to
			// the armor rebuild below.
			Utils.createWardrobe((Player) e.getWhoClicked());
			e.getWhoClicked().closeInventory();
		}
		// The outfit starts as four plain leather pieces. The pieces Utils.getArmorList reports
		// then replace them, matched by type name, and a clicked chainmail, iron, gold or diamond
		// piece replaces its own slot last. For example, clicking an iron helmet keeps the listed
		// chestplate, leggings and boots and swaps only the helmet.
		ItemStack helmet = new ItemStack(Material.LEATHER_HELMET);
		ItemStack chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
		ItemStack leggings = new ItemStack(Material.LEATHER_LEGGINGS);
		ItemStack boots = new ItemStack(Material.LEATHER_BOOTS);
		for(ItemStack item : Utils.getArmorList((Player) e.getWhoClicked()))
		{
			if(item.getType().toString().contains("HELMET")){helmet = item;}
			if(item.getType().toString().contains("CHESTPLATE")){chestplate = item;}
			if(item.getType().toString().contains("LEGGINGS")){leggings = item;}
			if(item.getType().toString().contains("BOOTS")){boots = item;}
		}

		if(e.getCurrentItem().getType().equals(Material.CHAINMAIL_HELMET)){helmet = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.IRON_HELMET)){helmet = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.GOLD_HELMET)){helmet = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.DIAMOND_HELMET)){helmet = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.CHAINMAIL_LEGGINGS)){leggings = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.IRON_LEGGINGS)){leggings = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.GOLD_LEGGINGS)){leggings = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.DIAMOND_LEGGINGS)){leggings = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.CHAINMAIL_CHESTPLATE)){chestplate = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.IRON_CHESTPLATE)){chestplate = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.GOLD_CHESTPLATE)){chestplate = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.DIAMOND_CHESTPLATE)){chestplate = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.CHAINMAIL_BOOTS)){boots = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.IRON_BOOTS)){boots = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.GOLD_BOOTS)){boots = e.getCurrentItem();}
		if(e.getCurrentItem().getType().equals(Material.DIAMOND_BOOTS)){boots = e.getCurrentItem();}
		// The barrier closes the menu but, like any other item not matched above, still goes on to
		// setArmor with the outfit gathered so far.
		if(e.getCurrentItem().getType().equals(Material.BARRIER))
		{
			e.setCancelled(true);
			e.getWhoClicked().closeInventory();
		}
		List<ItemStack> armor = new ArrayList<ItemStack>();
		armor.add(helmet);
		armor.add(chestplate);
		armor.add(leggings);
		armor.add(boots);
		// Every click that reaches this point reapplies the four pieces in helmet, chestplate,
		// leggings, boots order and is then cancelled, even a click on an unrelated item.
		Utils.setArmor((Player) e.getWhoClicked(), armor);
		e.setCancelled(true);
	}
}
