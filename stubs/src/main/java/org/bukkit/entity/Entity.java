// Stand-in for the Bukkit API (stubs/): an entity keeps what it is given; it does not move by itself.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

public class Entity implements CommandSender
{
	final UUID id;
	final EntityType type;
	Location location;
	Vector velocity = new Vector(0, 0, 0);
	Entity passenger;
	String customName;
	boolean customNameVisible, gravity = true, dead, onGround = true;

	public Entity(EntityType type) { this(UUID.randomUUID(), type); }

	Entity(UUID id, EntityType type)
	{
		this.id = id;
		this.type = type;
	}

	public UUID getUniqueId() { return id; }
	public EntityType getType() { return type; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public Vector getVelocity() { return velocity.clone(); }
	public void setVelocity(Vector velocity) { this.velocity = velocity.clone(); }
	public Entity getPassenger() { return passenger; }
	public String getCustomName() { return customName; }
	public void setCustomName(String name) { customName = name; }
	public void setCustomNameVisible(boolean visible) { customNameVisible = visible; }
	public void setGravity(boolean gravity) { this.gravity = gravity; }
	public boolean isOnGround() { return onGround; }
	/** Stand-in setter: with no physics, a run says when the entity stands on the ground. */
	public void setOnGround(boolean onGround) { this.onGround = onGround; }
	public void remove() { dead = true; }
	public boolean isDead() { return dead; }
	public boolean teleport(Entity target) { return teleport(target.getLocation()); }

	public boolean teleport(Location location)
	{
		this.location = location.clone();
		return true;
	}

	public boolean setPassenger(Entity passenger)
	{
		this.passenger = passenger;
		return true;
	}

	/** Entities other than players read no messages and hold no permissions. */
	public String getName() { return customName != null ? customName : type.name(); }
	public boolean hasPermission(String permission) { return false; }
	public void sendMessage(String message) {}
}
