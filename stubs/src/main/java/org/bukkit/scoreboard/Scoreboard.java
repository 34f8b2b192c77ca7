// Stand-in for the Bukkit API (stubs/): objectives and their scores.
package org.bukkit.scoreboard;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class Scoreboard
{
	final List<Objective> objectives = new ArrayList<Objective>();

	public Objective registerNewObjective(String name, String criteria)
	{
		// The name and criteria are ignored, so a duplicate name is accepted where Bukkit throws.
		Objective objective = new Objective(this);
		objectives.add(objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot)
	{
		for (Objective objective : objectives) if (objective.slot == slot) return objective;
		return null;
	}

	public void resetScores(String entry)
	{
		for (Objective objective : objectives) objective.scores.remove(entry);
	}

	public Set<String> getEntries()
	{
		Set<String> entries = new LinkedHashSet<String>();
		for (Objective objective : objectives) entries.addAll(objective.scores.keySet());
		return entries;
	}
}
