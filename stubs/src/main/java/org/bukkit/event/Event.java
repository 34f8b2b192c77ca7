// Stand-in for the Bukkit API (stubs/): an event; those that are Cancellable use the flag kept here.
package org.bukkit.event;

public abstract class Event
{
	boolean cancelled;

	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
