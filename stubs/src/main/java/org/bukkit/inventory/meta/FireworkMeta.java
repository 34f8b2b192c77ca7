// Stand-in for the Bukkit API (stubs/).
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta
{
	final List<FireworkEffect> effects = new ArrayList<FireworkEffect>();
	int power;

	public void addEffect(FireworkEffect effect) { effects.add(effect); }
	/**
	 * No range check here; Bukkit rejects negative power.
	 */
	public void setPower(int power) { this.power = power; }
}
