package me.melleVio.modeHub.scoreBoard;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.ScrollingString;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Reschedules itself every 20 ticks until its player is offline or holds another scoreboard than
 * the one it was started on. The shared ScrollingString keeps the position between runs.
 */
public class ScoreboardScrollingTitleUpdate implements Runnable{
    ScrollingString string;
    Main plugin;
    Player player;
    Scoreboard board;

    public ScoreboardScrollingTitleUpdate(Main plugin, ScrollingString string, Player player) {
        this.player = player;
        this.plugin = plugin;
        this.string = string;
        this.board = player.getScoreboard();
    }

    public void run() {
        if(!player.isOnline() || player.getScoreboard() != board) return;
        Objective obj = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);

        // Shown before scrolling, so the first run displays the initial window.
        obj.setDisplayName(Utils.colorize(string.getScrolled()));

        string.scrollForward();

        player.setScoreboard(obj.getScoreboard());

        Bukkit.getScheduler().runTaskLater(plugin, this, 20L);
    }
}
