package me.melleVio.modeHub.scoreBoard;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.ScrollingString;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Reschedules itself every 20 ticks until its player is offline or holds another scoreboard than
 * the one it was started on. Each run shares one ScrollingString, so the scroll position carries
 * over.
 */
public class ScoreboardScrollingTextUpdate implements Runnable {
    Main plugin;
    ScrollingString string;
    Player player;
    int i;
    Scoreboard board;

    public ScoreboardScrollingTextUpdate(Main plugin, ScrollingString string, Player player, int i){
        this.player = player;
        this.plugin = plugin;
        this.string = string;
        this.i = i;
        this.board = player.getScoreboard();
    }

    public void run() {
        if(!player.isOnline() || player.getScoreboard() != board) return;
        Objective obj = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);

        // The previous window has to be reset before scrolling, or old entries stay at score i
        // beside the new one.
        obj.getScoreboard().resetScores(Utils.colorize(string.getScrolled()));

        string.scrollForward();

        Score s = obj.getScore(Utils.colorize(string.getScrolled()));
        s.setScore(i);

        player.setScoreboard(obj.getScoreboard());

        Bukkit.getScheduler().runTaskLater(plugin, this, 20L);
    }
}
