// Stand-in for the Bukkit API (stubs/): a human with an inventory and, perhaps, an open menu.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class HumanEntity extends LivingEntity implements InventoryHolder
{
	final String name;
	final PlayerInventory inventory = new PlayerInventory();
	Inventory open;

	HumanEntity(UUID id, String name)
	{
		super(id, EntityType.PLAYER);
		this.name = name;
	}

	public String getName() { return name; }
	public PlayerInventory getInventory() { return inventory; }
	public ItemStack getItemInHand() { return inventory.getItemInHand(); }
	public void closeInventory() { open = null; }

	/** With no menu open, the view shows the player's own inventory. */
	public InventoryView getOpenInventory() { return new InventoryView(open == null ? inventory : open); }

	public InventoryView openInventory(Inventory inventory)
	{
		open = inventory;
		return getOpenInventory();
	}
}
