// Stand-in for the Bukkit API (stubs/): a click on a slot of the open inventory, as it was when clicked.
package org.bukkit.event.inventory;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event implements Cancellable
{
	final Player player;
	final Inventory inventory, clicked;
	final ItemStack item;
	final int slot;

	public InventoryClickEvent(Player player, int slot)
	{
		this.player = player;
		this.slot = slot;
		clicked = player.getOpenInventory().getTopInventory();
		// With no menu open, the view's top inventory is the player's crafting grid.
		inventory = clicked == player.getInventory() ? Bukkit.createInventory(player, InventoryType.CRAFTING) : clicked;
		ItemStack item = clicked.getItem(slot);
		this.item = item == null ? new ItemStack(Material.AIR) : item;
	}

	public HumanEntity getWhoClicked() { return player; }
	public Inventory getInventory() { return inventory; }
	public Inventory getClickedInventory() { return clicked; }
	public ItemStack getCurrentItem() { return item; }
	public int getSlot() { return slot; }
}
