package me.melleVio.modeHub.scoreBoard;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.ScrollingString;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * Reschedules itself every 20 ticks with no stop condition. The shared ScrollingString keeps the
 * position between runs.
 */
public class ScoreboardScrollingTitleUpdate implements Runnable{
    ScrollingString string;
    Main plugin;
    Player player;

    public ScoreboardScrollingTitleUpdate(Main plugin, ScrollingString string, Player player) {
        this.player = player;
        this.plugin = plugin;
        this.string = string;
    }

    public void run() {
        Objective obj = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);

        // Shown before scrolling, so the first run displays the initial window.
        obj.setDisplayName(string.getScrolled());

        string.scrollForward();

        player.setScoreboard(obj.getScoreboard());

        Bukkit.getScheduler().runTaskLater(plugin, new ScoreboardScrollingTitleUpdate(plugin, string, player), 20L);
    }
}
