// Stand-in for the Bukkit API (stubs/): an animal of any type, grown until made a baby.
package org.bukkit.entity;

public class Animals extends LivingEntity implements Ageable
{
	boolean adult = true, ageLock;

	public Animals(EntityType type) { super(type); }

	public boolean isAdult() { return adult; }
	public void setBaby() { adult = false; }
	public boolean getAgeLock() { return ageLock; }
	public void setAgeLock(boolean lock) { ageLock = lock; }
}
