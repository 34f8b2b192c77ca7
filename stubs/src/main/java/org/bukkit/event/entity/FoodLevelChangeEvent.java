// Stand-in for the Bukkit API (stubs/).
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class FoodLevelChangeEvent extends Event implements Cancellable
{
	int level;

	/**
	 * Ignores entity; Bukkit returns it from getEntity.
	 */
	public FoodLevelChangeEvent(HumanEntity entity, int level) { this.level = level; }

	public int getFoodLevel() { return level; }
	public void setFoodLevel(int level) { this.level = level; }
}
