// Stand-in for the Bukkit API (stubs/): a command of plugin.yml with its executor.
package org.bukkit.command;

import java.util.Map;

public class PluginCommand extends Command
{
	CommandExecutor executor;

	public PluginCommand(String name, Map<String, Object> properties)
	{
		super(name, String.valueOf(properties.get("usage")));
	}

	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
	public CommandExecutor getExecutor() { return executor; }
}
