// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.projectiles.ProjectileSource;

public class LivingEntity extends Entity implements ProjectileSource
{
	public LivingEntity(EntityType type) { super(type); }

	LivingEntity(UUID id, EntityType type) { super(id, type); }

	public Location getEyeLocation() { return getLocation().add(0, 1.62, 0); }

	/** The snowball starts at the eyes and is given the look as its velocity. */
	public Snowball throwSnowball()
	{
		Snowball snowball = getWorld().spawn(getEyeLocation(), Snowball.class);
		snowball.setShooter(this);
		snowball.setVelocity(getEyeLocation().getDirection());
		return snowball;
	}
}
