// Stand-in for the Bukkit API (stubs/).
package org.bukkit.event.entity;

import org.bukkit.entity.Projectile;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class ProjectileLaunchEvent extends Event implements Cancellable
{
	final Projectile projectile;

	public ProjectileLaunchEvent(Projectile projectile) { this.projectile = projectile; }

	public Projectile getEntity() { return projectile; }
}
