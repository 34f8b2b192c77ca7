// Stand-in for the Bukkit API (stubs/): leather starts in its own brown.
package org.bukkit.inventory.meta;

import org.bukkit.Color;

public class LeatherArmorMeta extends ItemMeta
{
	Color color = Color.fromRGB(0xA06540);

	public Color getColor() { return color; }
	public void setColor(Color color) { this.color = color; }
}
