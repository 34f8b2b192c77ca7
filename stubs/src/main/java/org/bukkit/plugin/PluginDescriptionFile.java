// Stand-in for the Bukkit API (stubs/): plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
	final Map<String, Object> yaml;

	public PluginDescriptionFile(InputStream stream) { yaml = new Yaml().load(stream); }

	public String getName() { return (String) yaml.get("name"); }
	public String getMain() { return (String) yaml.get("main"); }

	/**
	 * With no commands key this gives null; Bukkit gives an empty map.
	 */
	@SuppressWarnings("unchecked")
	public Map<String, Map<String, Object>> getCommands() { return (Map<String, Map<String, Object>>) yaml.get("commands"); }
}
