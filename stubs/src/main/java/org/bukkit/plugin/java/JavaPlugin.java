// Stand-in for the Bukkit API (stubs/): the plugin's description, data folder plugins/<name>/, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin
{
	final PluginDescriptionFile description = new PluginDescriptionFile(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	YamlConfiguration config;

	public void onEnable() {}
	public void onDisable() {}
	public Server getServer() { return Bukkit.getServer(); }
	public PluginDescriptionFile getDescription() { return description; }
	public File getDataFolder() { return new File("plugins", description.getName()); }
	File configFile() { return new File(getDataFolder(), "config.yml"); }

	public YamlConfiguration getConfig()
	{
		// Unlike Bukkit, the jar's config.yml is not set as defaults, so keys missing from the
		// file read as absent.
		if (config == null) config = YamlConfiguration.loadConfiguration(configFile());
		return config;
	}

	public void saveConfig()
	{
		try
		{
			getConfig().save(configFile());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	/** Copies the jar's config.yml into the data folder, unless one is there. */
	public void saveDefaultConfig()
	{
		if (configFile().exists()) return;
		getDataFolder().mkdirs();
		try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml"))
		{
			Files.copy(in, configFile().toPath());
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}

	public PluginCommand getCommand(String name)
	{
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet())
		{
			String key = command.getKey();
			if (!key.equalsIgnoreCase(name)) continue;
			if (!commands.containsKey(key)) commands.put(key, new PluginCommand(key, command.getValue()));
			return commands.get(key);
		}
		return null;
	}
}
