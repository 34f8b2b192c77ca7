// Stand-in for the Bukkit API (stubs/): slots holding items, with a title and a type.
package org.bukkit.inventory;

import java.util.Arrays;

import org.bukkit.event.inventory.InventoryType;

public class Inventory
{
	final InventoryType type;
	final String title;
	final ItemStack[] contents;

	public Inventory(InventoryType type, int size, String title)
	{
		this.type = type;
		this.title = title;
		contents = new ItemStack[size];
	}

	public InventoryType getType() { return type; }
	public String getTitle() { return title; }
	public String getName() { return title; }
	public int getSize() { return contents.length; }
	public ItemStack getItem(int slot) { return contents[slot]; }
	public void setItem(int slot, ItemStack item) { contents[slot] = item; }
	public ItemStack[] getContents() { return contents.clone(); }
	public void clear() { Arrays.fill(contents, null); }
}
