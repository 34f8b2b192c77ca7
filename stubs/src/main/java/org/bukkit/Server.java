// Stand-in for the Bukkit API (stubs/): a server with one world, no network and no physics.
package org.bukkit;

import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public class Server
{
	final World world = new World("world");
	final Map<UUID, Player> players = new LinkedHashMap<UUID, Player>();
	final Set<UUID> played = new HashSet<UUID>();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Messenger messenger = new Messenger();
	final ScoreboardManager scoreboardManager = new ScoreboardManager();
	final CommandSender console = new CommandSender()
	{
		public String getName() { return "CONSOLE"; }
		public boolean hasPermission(String permission) { return true; }
		public void sendMessage(String message) { System.out.println("Console < " + ChatColor.stripColor(message)); }
	};
	PluginManager pluginManager = new PluginManager();
	JavaPlugin plugin;

	public Server() { Bukkit.server = this; }

	public Collection<? extends Player> getOnlinePlayers() { return new ArrayList<Player>(players.values()); }
	public Player getPlayer(UUID id) { return players.get(id); }
	/**
	 * This is always 20 here; a real server reads the limit from its settings.
	 */
	public int getMaxPlayers() { return 20; }
	public CommandSender getConsoleSender() { return console; }
	public Messenger getMessenger() { return messenger; }
	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }
	public PluginManager getPluginManager() { return pluginManager; }
	public BukkitScheduler getScheduler() { return scheduler; }

	public Player getPlayer(String name)
	{
		// Only an exact name matches here, ignoring case; Bukkit's getPlayer also accepts a unique
		// prefix of a name.
		for (Player player : players.values()) if (player.getName().equalsIgnoreCase(name)) return player;
		return null;
	}

	public int broadcastMessage(String message)
	{
		if (message == null) return 0;
		for (Player player : players.values()) player.sendMessage(message);
		return players.size();
	}

	/** Runs a command of the plugin.yml; when its executor returns false, the usage is sent. */
	public boolean dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.trim().split(" +");
		PluginCommand command = plugin == null ? null : plugin.getCommand(words[0]);
		if (command == null)
		{
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		if (!command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length)))
		{
			for (String usage : command.getUsage().replace("<command>", words[0]).split("\n")) sender.sendMessage(usage);
		}
		return true;
	}

	/** Reads plugin.yml from the classpath, then creates and enables its main class in a class loader of its own, as a server does. */
	public JavaPlugin loadPlugin()
	{
		try
		{
			URL yml = getClass().getClassLoader().getResource("plugin.yml");
			String main = new PluginDescriptionFile(yml.openStream()).getMain();
			final String prefix = main.substring(0, main.lastIndexOf('.') + 1);
			ClassLoader loader = new URLClassLoader(new URL[] { new URL(yml, ".") }, getClass().getClassLoader())
			{
				protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException
				{
					synchronized (getClassLoadingLock(name))
					{
						Class<?> type = findLoadedClass(name);
						if (type == null && name.startsWith(prefix)) type = findClass(name);
						return type != null ? type : super.loadClass(name, resolve);
					}
				}
			};
			plugin = (JavaPlugin) loader.loadClass(main).getDeclaredConstructor().newInstance();
		}
		catch (Exception e)
		{
			throw new IllegalStateException(e);
		}
		plugin.onEnable();
		return plugin;
	}

	public Player addPlayer(String name) { return addPlayer(name, false); }

	/** A player joins at spawn; the join message goes to everyone online. */
	public Player addPlayer(String name, boolean op)
	{
		UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		Player player = new Player(id, name, op, !played.add(id));
		player.teleport(world.getSpawnLocation());
		players.put(id, player);
		PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.COLOR_CHAR + "e" + name + " joined the game");
		pluginManager.callEvent(join);
		broadcastMessage(join.getJoinMessage());
		return player;
	}

	public void removePlayer(Player player)
	{
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player.getUniqueId());
	}

	public void tick(int ticks)
	{
		for (int i = 0; i < ticks; i++) scheduler.tick();
	}

	public void shutdown()
	{
		plugin.onDisable();
		scheduler.cancelAllTasks();
		pluginManager = new PluginManager();
		plugin = null;
	}
}
