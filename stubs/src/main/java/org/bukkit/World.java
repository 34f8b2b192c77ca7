// Stand-in for the Bukkit API (stubs/): blocks are AIR until set; entities stay where they are put.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Animals;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.inventory.ItemStack;

public class World
{
	final String name;
	final Map<List<Integer>, Block> blocks = new HashMap<List<Integer>, Block>();
	final List<Entity> entities = new ArrayList<Entity>();

	public World(String name) { this.name = name; }

	public String getName() { return name; }
	/**
	 * This is a fixed point here, where Bukkit returns the spawn stored for the world.
	 */
	public Location getSpawnLocation() { return new Location(this, 0.5, 64, 0.5); }
	public Block getBlockAt(Location location) { return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ()); }
	public Chunk getChunkAt(Location location) { return new Chunk(this, location.getBlockX() >> 4, location.getBlockZ() >> 4); }

	public Block getBlockAt(int x, int y, int z)
	{
		List<Integer> key = Arrays.asList(x, y, z);
		if (!blocks.containsKey(key)) blocks.put(key, new Block(this, x, y, z));
		return blocks.get(key);
	}

	public List<Player> getPlayers()
	{
		List<Player> found = new ArrayList<Player>();
		for (Player player : Bukkit.getOnlinePlayers()) if (player.getWorld() == this) found.add(player);
		return found;
	}

	/** The living spawned entities and the players in this world. */
	public List<Entity> getEntities()
	{
		List<Entity> found = new ArrayList<Entity>(getPlayers());
		for (Entity entity : entities) if (!entity.isDead()) found.add(entity);
		return found;
	}

	public <T extends Entity> T spawn(Location location, Class<T> type)
	{
		try
		{
			return add(type.getDeclaredConstructor().newInstance(), location);
		}
		catch (ReflectiveOperationException e)
		{
			throw new IllegalArgumentException(e);
		}
	}

	public LivingEntity spawnCreature(Location location, EntityType type)
	{
		// Any type other than ZOMBIE and PIG_ZOMBIE becomes a plain Animals, such as a VILLAGER,
		// where Bukkit gives the entity class of that type.
		return add(type == EntityType.ZOMBIE ? new Zombie() : type == EntityType.PIG_ZOMBIE ? new PigZombie() : new Animals(type), location);
	}

	public Item dropItem(Location location, ItemStack item)
	{
		Item drop = add(new Item(), location);
		drop.setItemStack(item);
		return drop;
	}

	<T extends Entity> T add(T entity, Location location)
	{
		entity.teleport(location);
		entities.add(entity);
		return entity;
	}
}
