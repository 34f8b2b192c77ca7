// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

public class Arrow extends Projectile
{
	public Arrow() { super(EntityType.ARROW); }
}
