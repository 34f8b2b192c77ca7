// Stand-in for the Bukkit API (stubs/): the channels plugins may send on.
package org.bukkit.plugin.messaging;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.plugin.Plugin;

public class Messenger
{
	final Set<String> outgoing = new HashSet<String>();

	public void registerOutgoingPluginChannel(Plugin plugin, String channel) { outgoing.add(channel); }
	public boolean isOutgoingChannelRegistered(Plugin plugin, String channel) { return outgoing.contains(channel); }
}
