// Stand-in for the Bukkit API (stubs/): a player keeps what a client would show, so a run can read it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.plugin.Plugin;
import org.bukkit.scoreboard.Scoreboard;

public class Player extends HumanEntity
{
	public final List<String> messages = new ArrayList<String>();
	public String actionBar, tabHeader, tabFooter;
	public final Map<Location, Material> blockChanges = new HashMap<Location, Material>();
	/** Each: particle, location, count, offset x, y, z, speed. */
	public final List<Object[]> particles = new ArrayList<Object[]>();
	/** Each: channel, bytes. */
	public final List<Object[]> pluginMessages = new ArrayList<Object[]>();
	final Set<UUID> hidden = new HashSet<UUID>();
	final Map<String, MetadataValue> metadata = new HashMap<String, MetadataValue>();
	final boolean playedBefore;
	final boolean op;
	boolean allowFlight, flying;
	GameMode gameMode = GameMode.SURVIVAL;
	Scoreboard scoreboard;

	public Player(UUID id, String name, boolean op, boolean playedBefore)
	{
		super(id, name);
		this.op = op;
		this.playedBefore = playedBefore;
	}

	public Server getServer() { return Bukkit.getServer(); }
	public boolean isOnline() { return getServer().getPlayer(getUniqueId()) == this; }
	public boolean hasPlayedBefore() { return playedBefore; }
	/** An op holds every permission; any other player none. */
	public boolean hasPermission(String permission) { return op; }
	public boolean getAllowFlight() { return allowFlight; }
	public void setAllowFlight(boolean allow) { allowFlight = allow; }
	/**
	 * Flight is set even when it is not allowed, whereas Bukkit throws an IllegalArgumentException
	 * when flying is turned on without allowFlight.
	 */
	public void setFlying(boolean flying) { this.flying = flying; }
	public GameMode getGameMode() { return gameMode; }
	public void hidePlayer(Player player) { hidden.add(player.getUniqueId()); }
	public void showPlayer(Player player) { hidden.remove(player.getUniqueId()); }
	public boolean canSee(Player player) { return !hidden.contains(player.getUniqueId()); }
	public Scoreboard getScoreboard() { return scoreboard; }
	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }
	/**
	 * There is one value per key, and a later value replaces an earlier one from any plugin, where
	 * Bukkit keeps a value for each plugin.
	 */
	public void setMetadata(String key, MetadataValue value) { metadata.put(key, value); }
	/**
	 * This does nothing here; on a server it resends the inventory to the client.
	 */
	public void updateInventory() {}

	/** A new game mode resets flight as a server does: only creative and spectator may fly. */
	public void setGameMode(GameMode mode)
	{
		gameMode = mode;
		allowFlight = mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
	}

	public List<MetadataValue> getMetadata(String key)
	{
		return metadata.containsKey(key) ? Collections.singletonList(metadata.get(key)) : Collections.<MetadataValue>emptyList();
	}

	public void sendMessage(String message)
	{
		messages.add(message);
		show(message);
	}

	void show(String text) { System.out.println(name + " < " + ChatColor.stripColor(text)); }

	/** "/..." runs a command; other lines are chat, sent to everyone in the event's format. */
	public void chat(String message)
	{
		if (message.startsWith("/"))
		{
			getServer().dispatchCommand(this, message.substring(1));
			return;
		}
		PlayerChatEvent chat = new PlayerChatEvent(this, message);
		getServer().getPluginManager().callEvent(chat);
		// The login name is used and everyone online receives the line, where Bukkit formats with
		// the display name and sends only to the event's recipients.
		if (!chat.isCancelled()) getServer().broadcastMessage(String.format(chat.getFormat(), name, chat.getMessage()));
	}

	public void sendBlockChange(Location location, int material, byte data) { sendBlockChange(location, Material.getMaterial(material), data); }
	/**
	 * The data byte is dropped and only the material is kept for each block, whereas Bukkit sends
	 * both to the client.
	 */
	public void sendBlockChange(Location location, Material material, byte data) { blockChanges.put(location.getBlock().getLocation(), material); }

	public void spawnParticle(Particle particle, Location location, int count, double offsetX, double offsetY, double offsetZ, double speed)
	{
		particles.add(new Object[] { particle, location.clone(), count, offsetX, offsetY, offsetZ, speed });
	}

	public void sendPluginMessage(Plugin source, String channel, byte[] message)
	{
		if (!getServer().getMessenger().isOutgoingChannelRegistered(source, channel)) throw new IllegalArgumentException("Channel not registered: " + channel);
		pluginMessages.add(new Object[] { channel, message });
	}

	public void setPlayerListHeaderFooter(String header, String footer)
	{
		tabHeader = header;
		tabFooter = footer;
		show("[tab] " + header + " | " + footer);
	}

	public Spigot spigot() { return new Spigot(); }

	public class Spigot
	{
		public void sendMessage(ChatMessageType position, BaseComponent... components)
		{
			String text = BaseComponent.toLegacyText(components);
			if (position != ChatMessageType.ACTION_BAR)
			{
				Player.this.sendMessage(text);
				return;
			}
			actionBar = text;
			show("[action bar] " + text);
		}
	}
}
