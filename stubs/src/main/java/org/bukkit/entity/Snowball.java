// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

public class Snowball extends Projectile
{
	public Snowball() { super(EntityType.SNOWBALL); }
}
