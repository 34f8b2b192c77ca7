// Stand-in for the Bukkit API (stubs/): a 16 x 16 column of a world.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Entity;

public class Chunk
{
	final World world;
	final int x, z;

	Chunk(World world, int x, int z)
	{
		this.world = world;
		this.x = x;
		this.z = z;
	}

	public Entity[] getEntities()
	{
		List<Entity> found = new ArrayList<Entity>();
		for (Entity entity : world.getEntities())
		{
			if (entity.getLocation().getBlockX() >> 4 == x && entity.getLocation().getBlockZ() >> 4 == z) found.add(entity);
		}
		return found.toArray(new Entity[0]);
	}
}
