// Stand-in for the Bukkit API (stubs/): a command's name and usage.
package org.bukkit.command;

public class Command
{
	final String name, usage;

	protected Command(String name, String usage)
	{
		this.name = name;
		this.usage = usage;
	}

	public String getName() { return name; }
	public String getUsage() { return usage; }
}
