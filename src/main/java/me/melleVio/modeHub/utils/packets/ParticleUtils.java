package me.melleVio.modeHub.utils.packets;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

/**
 * The particles of the plugin, sent through Bukkit's particle API under the same names.
 */
public enum ParticleUtils
{
	CLOUD, FIREWORKS_SPARK, FLAME, REDSTONE, SPELL_WITCH, EXPLOSION_LARGE;

	/** Shows amount particles, spread by the offsets, to these players. */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location location, Player[] players)
	{
		for(Player player : players)
		{
			player.spawnParticle(Particle.valueOf(name()), location, amount, offsetX, offsetY, offsetZ, speed);
		}
	}

	/** Shows them to the players within range of the location. */
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location location, double range)
	{
		List<Player> players = new ArrayList<Player>();
		for(Player player : location.getWorld().getPlayers())
		{
			if(player.getLocation().distance(location) <= range)
			{
				players.add(player);
			}
		}
		display(offsetX, offsetY, offsetZ, speed, amount, location, players.toArray(new Player[0]));
	}

	/** One particle moving along the direction: with a count of zero the offsets are its direction. */
	public void display(Vector direction, float speed, Location location, double range)
	{
		display((float) direction.getX(), (float) direction.getY(), (float) direction.getZ(), speed, 0, location, range);
	}
}
