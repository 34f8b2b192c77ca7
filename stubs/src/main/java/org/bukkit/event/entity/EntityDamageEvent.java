// Stand-in for the Bukkit API (stubs/).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event implements Cancellable
{
	public enum DamageCause { FALL, ENTITY_ATTACK }

	final DamageCause cause;

	/**
	 * Ignores entity; Bukkit keeps it for getEntity.
	 */
	public EntityDamageEvent(Entity entity, DamageCause cause) { this.cause = cause; }

	public DamageCause getCause() { return cause; }
}
