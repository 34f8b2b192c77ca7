// Stand-in for the Bukkit API (stubs/).
package org.bukkit.scoreboard;

public class ScoreboardManager
{
	public Scoreboard getNewScoreboard() { return new Scoreboard(); }
}
