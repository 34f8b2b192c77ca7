// Stand-in for the Bukkit API (stubs/).
package org.bukkit.event.inventory;

public enum InventoryType
{
	CHEST(27, "Chest"), CRAFTING(5, "container.crafting"), PLAYER(36, "container.inventory"), ANVIL(3, "Repairing");

	final int size;
	final String title;

	InventoryType(int size, String title)
	{
		this.size = size;
		this.title = title;
	}

	public int getDefaultSize() { return size; }
	public String getDefaultTitle() { return title; }
}
