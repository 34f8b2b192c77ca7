// Stand-in for the Bukkit API (stubs/).
package org.bukkit.plugin.messaging;

import org.bukkit.entity.Player;

public interface PluginMessageListener
{
	void onPluginMessageReceived(String channel, Player player, byte[] message);
}
