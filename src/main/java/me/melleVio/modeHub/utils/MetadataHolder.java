/*
 * Utils keeps one shared instance, and setLeatherColor reads the "editingArmor" key through it.
 */
package me.melleVio.modeHub.utils;

import org.bukkit.entity.Player;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;

/**
 * Reads and writes a player's Bukkit metadata as strings, per plugin.
 */
public class MetadataHolder
{
	public String getMetadata(Player player, String key, Plugin plugin)
	{
		for(MetadataValue value : player.getMetadata(key))
		{
			// Values that other plugins hold under the same key are passed over.
			if(value.getOwningPlugin() == plugin)
			{
				return value.asString();
			}
		}
		// Null means this plugin has set no value under the key.
		return null;
	}

	public void setMetadata(Player player, String key, String value, Plugin plugin)
	{
		// A second set from the same plugin replaces that plugin's earlier value.
		player.setMetadata(key, new FixedMetadataValue(plugin, value));
	}
}
