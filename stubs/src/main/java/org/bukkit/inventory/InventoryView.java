// Stand-in for the Bukkit API (stubs/).
package org.bukkit.inventory;

public class InventoryView
{
	final Inventory top;

	public InventoryView(Inventory top) { this.top = top; }

	public Inventory getTopInventory() { return top; }
	public String getTitle() { return top.getTitle(); }
}
