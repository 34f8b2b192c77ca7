// Stand-in for the Bukkit API (stubs/): 36 slots, the held hotbar slot and the armour (boots first).
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class PlayerInventory extends Inventory
{
	ItemStack[] armor = new ItemStack[4];
	int held;

	public PlayerInventory() { super(InventoryType.PLAYER, 36, InventoryType.PLAYER.getDefaultTitle()); }

	public int getHeldItemSlot() { return held; }
	public void setHeldItemSlot(int slot) { held = slot; }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { armor = items.clone(); }

	public ItemStack getItemInHand()
	{
		ItemStack item = getItem(held);
		return item == null ? new ItemStack(Material.AIR) : item;
	}
}
