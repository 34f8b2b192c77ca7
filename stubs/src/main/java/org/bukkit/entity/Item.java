// Stand-in for the Bukkit API (stubs/): a dropped item.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity
{
	ItemStack stack;
	int pickupDelay;

	public Item() { super(EntityType.DROPPED_ITEM); }

	public void setItemStack(ItemStack stack) { this.stack = stack; }
	public void setPickupDelay(int delay) { pickupDelay = delay; }
}
