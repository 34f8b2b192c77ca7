/*
 * Fixes the set of achievements, each with the display name and description used by the menu, the
 * command and the earning message.
 */
package me.melleVio.modeHub.core;

import me.melleVio.modeHub.utils.Utils;

/**
 * The achievements that AchievementListener awards.
 */
public enum Achievement
{
	JOIN("Welcome", "Join the hub."),
	DOUBLE_JUMP("Sky High", "Double jump."),
	CHAT("Hello World", "Send your first chat line.");

	/**
	 * This is the display name, not name(), which is what Achievements.yml stores.
	 */
	String name;
	String description;

	Achievement(String name, String description)
	{
		this.name = name;
		this.description = description;
	}

	public String getName()
	{
		return name;
	}

	public String getDescription()
	{
		return description;
	}

	/** Earned achievements are green, the rest grey. */
	public String describe(boolean earned)
	{
		return Utils.colorize((earned ? "&a" : "&8") + name + " &7- " + description);
	}
}
