package me.melleVio.modeHub.scoreBoard;

import me.melleVio.modeHub.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class ScoreBoardListener implements Listener
{
	Main plugin;

	public ScoreBoardListener(Main plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onPlayerQuit(PlayerQuitEvent e)
	{
		// The quitting player still counts as online during the event, so the sidebars are rebuilt
		// a tick later; ScoreBoardUpdate skips the player who left.
		for(Player player : Bukkit.getOnlinePlayers())
		{
			Bukkit.getScheduler().runTaskLater(plugin, new ScoreBoardUpdate(player, plugin), 1L);
		}
	}
}
