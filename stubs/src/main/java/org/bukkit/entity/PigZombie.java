// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

public class PigZombie extends Zombie
{
	public PigZombie() { super(EntityType.PIG_ZOMBIE); }
}
