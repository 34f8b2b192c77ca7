// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

import org.bukkit.projectiles.ProjectileSource;

public class Projectile extends Entity
{
	ProjectileSource shooter;

	Projectile(EntityType type) { super(type); }

	public ProjectileSource getShooter() { return shooter; }
	public void setShooter(ProjectileSource shooter) { this.shooter = shooter; }
}
