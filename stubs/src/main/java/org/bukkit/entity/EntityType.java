// Stand-in for the Bukkit API (stubs/): entity types with their numeric type ids.
package org.bukkit.entity;

public enum EntityType
{
	DROPPED_ITEM(1), ARROW(10), SNOWBALL(11), FIREWORK(22), ARMOR_STAND(30), BOAT(41), ZOMBIE(54), PIG_ZOMBIE(57),
	PIG(90), SHEEP(91), COW(92), CHICKEN(93), MUSHROOM_COW(96), OCELOT(98), RABBIT(101), VILLAGER(120), PLAYER(-1);

	final short id;

	EntityType(int id) { this.id = (short) id; }

	public short getTypeId() { return id; }
}
