// Stand-in for the Bukkit API (stubs/).
package org.bukkit.entity;

public interface Ageable
{
	boolean isAdult();
	void setBaby();
	boolean getAgeLock();
	void setAgeLock(boolean lock);
}
