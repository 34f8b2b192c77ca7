/*
 * Simulates a thrown grenade as a chain of one-shot tasks. Each task advances a position by a
 * velocity and leaves trail particles. The chain stops when the grenade reaches an entity, a solid
 * block or the bottom of the world.
 */
package me.melleVio.modeHub.core;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;
import me.melleVio.modeHub.utils.packets.ParticleUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * One tick of a grenade's flight. Each run schedules a new timer one tick later with lifetime + 1,
 * and the flight ends on a hit, inside a solid block or below the world.
 */
public class GrenadeTimer extends BukkitRunnable
{
	Main plugin;
	Location l;
	Vector v;
	Player shooter;
	int lifetime;
	int MAX_LIFETIME = 20;

	public GrenadeTimer(Main plugin, Location l, Vector v, Player shooter, int lifetime)
	{
		this.plugin = plugin;
		this.l = l;
		this.v = v;
		this.shooter = shooter;
		this.lifetime = lifetime;
	}

	public void run()
	{
		if(l.getY() < 0){return;}
		if(l.getBlock().getType().equals(Material.AIR))
		{
			// Any entity in the chunk that stands in the grenade's block counts as a hit and ends
			// the chain; if it is a player, the shooter also gets a message.
			for(Entity e : l.getChunk().getEntities())
			{
				if(!e.getLocation().getBlock().getLocation().equals(l.getBlock().getLocation())){continue;}
				ParticleUtils.REDSTONE.display(1.0F,1.0F,1.0F, 5, 200, l, 1000);
				if(e instanceof Player)
				{
					shooter.sendMessage(Utils.colorize("&3Grenade Launcher &8>&7 You hit &f" + e.getName()));
				}
				return;
			}
			ParticleUtils.FIREWORKS_SPARK.display(0,0,0,0, 1, l, 1000);
			// Bounces are checked only while lifetime is below 20. Along each axis whose next
			// block is solid, that velocity component is reversed and scaled by 0.7, so an x speed
			// of 0.5 becomes -0.35.
			if(lifetime < MAX_LIFETIME)
			{
				if(new Location(l.getWorld(), l.getX() + v.getX(), l.getY(), l.getZ()).getBlock().getType() != Material.AIR)
				{
					v = v.multiply(new Vector(-0.7D, 1D, 1D));
				}
				if(new Location(l.getWorld(), l.getX(), l.getY(), l.getZ() + v.getZ()).getBlock().getType() != Material.AIR)
				{
					v = v.multiply(new Vector(1D, 1D, -0.7D));
				}
				if(new Location(l.getWorld(), l.getX(), l.getY() + v.getY(), l.getZ()).getBlock().getType() != Material.AIR)
				{
					v = v.multiply(new Vector(1D, -0.7D, 1D));
				}
			}

			l = new Location(l.getWorld(), l.getX() + v.getX(), l.getY() + v.getY(), l.getZ() + v.getZ());
			// Gravity takes 0.04 from the vertical speed each tick, so an upward speed of 0.2
			// becomes 0.16 for the next step.
			v = v.subtract(new Vector(0, 0.04D, 0));
			Bukkit.getScheduler().runTaskLater(plugin, new GrenadeTimer(plugin, l, v, shooter, lifetime + 1), 1L);
		}
		else
		{
			ParticleUtils.SPELL_WITCH.display(0.5F, 0.5F, 0.5F, 0, 200, l, 1000);
		}
	}
}
