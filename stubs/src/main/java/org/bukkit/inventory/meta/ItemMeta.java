// Stand-in for the Bukkit API (stubs/).
package org.bukkit.inventory.meta;

public class ItemMeta implements Cloneable
{
	String displayName;

	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }

	@Override
	public ItemMeta clone()
	{
		try
		{
			// The copy is shallow, so a subclass's lists stay shared, unlike Bukkit's copies.
			return (ItemMeta) super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			throw new AssertionError(e);
		}
	}
}
