// Stand-in for the Bukkit API (stubs/): a firework; detonating it takes it away.
package org.bukkit.entity;

import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity
{
	FireworkMeta meta = new FireworkMeta();

	public Firework() { super(EntityType.FIREWORK); }

	public FireworkMeta getFireworkMeta() { return (FireworkMeta) meta.clone(); }
	public void setFireworkMeta(FireworkMeta meta) { this.meta = (FireworkMeta) meta.clone(); }
	public void detonate() { remove(); }
}
