// Stand-in for the Bukkit API (stubs/).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public class FixedMetadataValue implements MetadataValue
{
	final Plugin plugin;
	final Object value;

	public FixedMetadataValue(Plugin plugin, Object value)
	{
		this.plugin = plugin;
		this.value = value;
	}

	/**
	 * A null value gives "null" here; Bukkit gives an empty string.
	 */
	public String asString() { return String.valueOf(value); }
	public Plugin getOwningPlugin() { return plugin; }
}
