// Stand-in for the Bukkit API (stubs/): zombies are not Ageable; they have a baby flag of their own.
package org.bukkit.entity;

public class Zombie extends LivingEntity
{
	boolean baby;

	public Zombie() { super(EntityType.ZOMBIE); }

	Zombie(EntityType type) { super(type); }

	public boolean isBaby() { return baby; }
	public void setBaby(boolean baby) { this.baby = baby; }
}
