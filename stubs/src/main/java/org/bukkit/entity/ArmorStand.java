// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

public class ArmorStand extends LivingEntity
{
	boolean visible = true, small;

	public ArmorStand() { super(EntityType.ARMOR_STAND); }

	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	/**
	 * Only stored; Bukkit shrinks the stand.
	 */
	public void setSmall(boolean small) { this.small = small; }
}
