// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

public class Villager extends Animals
{
	public Villager() { super(EntityType.VILLAGER); }
}
