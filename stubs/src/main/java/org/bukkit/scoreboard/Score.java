// Stand-in for the Bukkit API (stubs/).
package org.bukkit.scoreboard;

public class Score
{
	final Objective objective;
	final String entry;

	Score(Objective objective, String entry)
	{
		this.objective = objective;
		this.entry = entry;
	}

	public void setScore(int score) { objective.scores.put(entry, score); }
}
