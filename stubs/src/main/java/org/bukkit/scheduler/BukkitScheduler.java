// Stand-in for the Bukkit API (stubs/): tasks run only when the server's clock is ticked.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler
{
	final List<BukkitTask> tasks = new ArrayList<BukkitTask>();
	long tick;
	int ids;

	/** A delay under one tick still waits for the next tick; a period of 0 runs once. */
	public BukkitTask runTaskTimer(Plugin plugin, Runnable runnable, long delay, long period)
	{
		BukkitTask task = new BukkitTask(++ids, runnable, tick + Math.max(1, delay), period);
		tasks.add(task);
		if (runnable instanceof BukkitRunnable) ((BukkitRunnable) runnable).task = task;
		return task;
	}

	public BukkitTask runTaskLater(Plugin plugin, Runnable runnable, long delay) { return runTaskTimer(plugin, runnable, delay, 0); }
	public BukkitTask runTask(Plugin plugin, Runnable runnable) { return runTaskLater(plugin, runnable, 0); }
	public int scheduleSyncDelayedTask(Plugin plugin, Runnable runnable) { return runTask(plugin, runnable).getTaskId(); }

	public void cancelAllTasks()
	{
		for (BukkitTask task : tasks) task.cancel();
	}

	/** One tick: the tasks due run in the order they were scheduled; an exception is printed. */
	public void tick()
	{
		tick++;
		for (BukkitTask task : new ArrayList<BukkitTask>(tasks))
		{
			if (task.cancelled || task.next > tick) continue;
			try
			{
				task.runnable.run();
			}
			catch (RuntimeException e)
			{
				e.printStackTrace();
			}
			if (task.period > 0) task.next += task.period;
			else task.cancel();
		}
		for (int i = tasks.size() - 1; i >= 0; i--) if (tasks.get(i).cancelled) tasks.remove(i);
	}
}
