/*
 * Builds a fresh sidebar scoreboard for one player from the lines in plugin.list, replacing
 * placeholders and scoring lines so the first sits at the top. Lines and titles over 16 characters
 * are not set directly but passed to the scrolling tasks, which keep animating this board until it
 * is replaced. A NullPointerException is logged to the console instead of thrown.
 */
package me.melleVio.modeHub.scoreBoard;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.ScrollingString;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class ScoreBoardUpdate implements Runnable{
  Player player;
  Main plugin;

  public ScoreBoardUpdate(Player player, Main plugin) {
    this.player = player;
    this.plugin = plugin;
  }
  public void run() {
    try {
      if(!player.isOnline()) return;
      // A new board each run makes scrolling tasks tied to the old board stop.
      player.setScoreboard(plugin.manager.getNewScoreboard());
      Scoreboard s = player.getScoreboard();
      Objective obj = s.registerNewObjective(player.getName(), "dummy");
      // With 3 lines, scores run 3, 2, 1, matching list order.
      int i = plugin.list.size();
      for (String line: plugin.list) {
        line = line.replaceAll("%player", player.getName());
        int tokens = 100;
        line = line.replaceAll("%tokens", "⛁ " + tokens);
        line = line.replaceAll("%oplayers", "" + player.getServer().getOnlinePlayers().size());
        line = line.replaceAll("%maxplayers", "" + player.getServer().getMaxPlayers());
        // Lines longer than 16 characters scroll in a separate task
        if(line.length() > 16){
          ScrollingString sline = new ScrollingString(line, 16);
          Bukkit.getScheduler().runTask(plugin, new ScoreboardScrollingTextUpdate(plugin, sline, player, i));
        } else {
          line = ChatColor.translateAlternateColorCodes('&', line);
          obj.getScore(line).setScore(i);
        }
        i--;
      }
      String title = Utils.getScoreboardTitle();

      if(title.contains("%player")){
        title = title.replaceAll("%player", player.getName());
      }

      if(title.length() > 16){
        ScrollingString sline = new ScrollingString(title, 16);
        Bukkit.getScheduler().runTask(plugin, new ScoreboardScrollingTitleUpdate(plugin, sline, player));
      } else {
        obj.setDisplayName(Utils.colorize(title));
      }
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);
    } catch (NullPointerException ex){
      plugin.getServer().getConsoleSender().sendMessage(Utils.colorize("&cError &7> &fThere was an error loading the scoreboard. Trying again..."));
      ex.printStackTrace();
    }
  }
}
