// Stand-in for the Bukkit API (stubs/).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable
{
	BukkitTask task;

	public BukkitTask runTaskTimer(Plugin plugin, long delay, long period) { return Bukkit.getScheduler().runTaskTimer(plugin, this, delay, period); }
	/**
	 * Before scheduling this throws NullPointerException; Bukkit throws IllegalStateException.
	 */
	public void cancel() { task.cancel(); }
}
