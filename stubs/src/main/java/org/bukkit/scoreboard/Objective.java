// Stand-in for the Bukkit API (stubs/).
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective
{
	final Scoreboard scoreboard;
	final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();
	String displayName;
	DisplaySlot slot;

	Objective(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	public Scoreboard getScoreboard() { return scoreboard; }
	public String getDisplayName() { return displayName; }
	public void setDisplayName(String name) { displayName = name; }
	/**
	 * Another objective keeps the same slot; Bukkit would clear it.
	 */
	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }
	public Score getScore(String entry) { return new Score(this, entry); }
}
