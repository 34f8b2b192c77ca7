// Stand-in for the Bukkit API (stubs/).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue
{
	String asString();
	Plugin getOwningPlugin();
}
