// Stand-in for the Bukkit API (stubs/): an item; its meta is handed out and taken back as a copy.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;

public class ItemStack
{
	Material type;
	short durability;
	ItemMeta meta;

	public ItemStack(Material type) { this.type = type; }

	public Material getType() { return type; }
	public void setType(Material type) { this.type = type; }
	public short getDurability() { return durability; }
	public void setDurability(short durability) { this.durability = durability; }

	/** AIR has no meta; leather armour has a colour. */
	public ItemMeta getItemMeta()
	{
		if (type == Material.AIR) return null;
		if (meta == null) meta = type.name().startsWith("LEATHER_") ? new LeatherArmorMeta() : new ItemMeta();
		return meta.clone();
	}

	public boolean setItemMeta(ItemMeta meta)
	{
		this.meta = meta == null ? null : meta.clone();
		return true;
	}
}
