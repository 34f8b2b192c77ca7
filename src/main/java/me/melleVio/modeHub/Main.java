/*
 * Starts the hub plugin. onEnable first stores the instance for getPlugin and getPluginDesc, then
 * builds the listener and command objects and a shared scoreboard. It writes default
 * ServerList.yml, Scoreboard.yml, Ranks.yml and config entries where they are missing, then
 * updates any players already online. Utils is initialised and started at the end of enabling and
 * stopped in onDisable.
 */
package me.melleVio.modeHub;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.melleVio.modeHub.chat.ChatListener;
import me.melleVio.modeHub.commands.AchievementCommand;
import me.melleVio.modeHub.commands.FormatCommand;
import me.melleVio.modeHub.commands.HelpCommand;
import me.melleVio.modeHub.commands.HologramCommand;
import me.melleVio.modeHub.commands.ParticleColorCommand;
import me.melleVio.modeHub.commands.ParticleCommand;
import me.melleVio.modeHub.commands.RankCommand;
import me.melleVio.modeHub.commands.SpawnCommand;
import me.melleVio.modeHub.core.AchievementListener;
import me.melleVio.modeHub.core.CoreListener;
import me.melleVio.modeHub.core.ParticleListener;
import me.melleVio.modeHub.core.WardrobeListener;
import me.melleVio.modeHub.gadgets.GadgetListener;
import me.melleVio.modeHub.permissions.Rank;
import me.melleVio.modeHub.pets.PetListener;
import me.melleVio.modeHub.scoreBoard.ScoreBoardListener;
import me.melleVio.modeHub.scoreBoard.ScoreBoardUpdate;
import me.melleVio.modeHub.signs.SignListener;
import me.melleVio.modeHub.utils.Utils;
import me.melleVio.modeHub.utils.packets.Title;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.PluginMessageListener;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class Main extends JavaPlugin implements PluginMessageListener {

    public ScoreboardManager manager;
    public Scoreboard board;
    /**
     * Objective registered on board in onEnable, with both its name and its criteria set to
     * "dummy". manager, board and score stay null until onEnable runs.
     */
    public Objective score;
    /**
     * Scoreboard lines taken from the Messages list of Scoreboard.yml. On a first run these are
     * the defaults written below, including tokens such as %tokens and %oplayers.
     */
    public ArrayList<String> list;
    static Main plugin;

    public void onEnable() {
        // This must come first, because the channel registration just below calls getPlugin and
        // every file path below is built through getPluginDesc, which also reads this field.
        plugin = this;

        // Only an outgoing channel is registered, so the plugin can send on "BungeeCord" while the
        // empty onPluginMessageReceived is not tied to any incoming channel here.
        this.getServer().getMessenger().registerOutgoingPluginChannel(Main.getPlugin(), "BungeeCord");

        saveDefaultConfig();

        // Each object is handed this plugin. ChatListener, for one, registers itself in its
        // constructor, so constructing it is enough.
        new ScoreBoardListener(this);
        new CoreListener(this);
        new SignListener(this);
        new WardrobeListener(this);
        new ParticleListener(this);
        new ChatListener(this);
        new PetListener(this);
        new AchievementListener(this);
        new GadgetListener(this);

        new ParticleCommand(this, "particle");
        new ParticleColorCommand(this, "particlecolor");
        new AchievementCommand(this, "achievement");
        new HologramCommand(this, "hologram");
        new FormatCommand(this, "format");
        new SpawnCommand(this, "spawn");
        new HelpCommand(this, "help");
        new RankCommand(this, "rank");

        manager = Bukkit.getScoreboardManager();
        board = manager.getNewScoreboard();
        score = board.registerNewObjective("dummy", "dummy");

        // Paths are relative to the server's working directory. If plugins/<plugin name>/ does not
        // exist, createNewFile throws and the catch below only logs the error.
        File f = new File("plugins/" + getPluginDesc().getName() + "/ServerList.yml");
        if (!f.exists()) {
            try {
                getServer().getConsoleSender().sendMessage(Utils.colorize("&1File&7 >&f ServerList Config Doesn't exist. Creating one.."));
                f.createNewFile();
                // The new file is empty, so this loads an empty configuration, and the two default
                // server names are added to it before saving.
                YamlConfiguration yaml = YamlConfiguration.loadConfiguration(f);
                List<String> slist = new ArrayList<String>();
                slist.add("Hub");
                slist.add("Hub2");
                yaml.set("ServerList", slist);
                yaml.save(new File("plugins/" + getPluginDesc().getName() + "/ServerList.yml"));
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("ERROR! Was not able to create ServerList config file!");
            }
        }

        File scoreboard = new File("plugins/" + getPluginDesc().getName() + "/Scoreboard.yml");
        if (!scoreboard.exists()) {
            try {
                getServer().getConsoleSender().sendMessage(Utils.colorize("&1File&7 >&f Scoreboard Config Doesn't exist. Creating one.."));
                scoreboard.createNewFile();
                YamlConfiguration yaml = YamlConfiguration.loadConfiguration(scoreboard);
                yaml.set("Title", "&4StoneVale");
                yaml.save(scoreboard); // Set title
                yaml.set("TabTitle", "&4SERVERNAME HERE");
                yaml.save(scoreboard); // Set tab title
                yaml.set("TabFooter", "&6IP HERE");
                yaml.save(scoreboard); // Set tab footer
                List<String> l = new ArrayList<String>();
                l.add("&cTokens");
                l.add("&c%tokens");
                // The empty entry gives a blank spacer line between the tokens block and the
                // player-count block.
                l.add("");
                l.add("&cOnline Players");
                l.add("&c%oplayers&f/&c%maxplayers");
                yaml.set("Messages", l);
                yaml.save(scoreboard);
                getServer().getConsoleSender().sendMessage(Utils.colorize("&1File&7 >&f Scoreboard Config file created!"));
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println("ERROR! Was not able to create scoreboard config file!");
            }
        }

        // This is read only after the creation block above, so a first run picks up the defaults
        // just written.
        list = (ArrayList<String>) Utils.getScoreboardConfig().getStringList("Messages");

        // Only the Messages key is tested. When it is absent, both JoinMessage and Messages are
        // written; when it is present, neither is touched, even if JoinMessage is missing.
        if (!getConfig().contains("Messages")) {
            getConfig().set("JoinMessage", "&cWelcome to &4StoneVale&c, %p");
            List<String> l = new ArrayList<String>();
            l.add("&eWelcome to the server!:D");
            l.add("&eDon't forget to check out the website!");
            l.add("&1&lC&2&lo&3&ll&4&lo&5&lr&6&li&8&lf&9&li&1&lc&6&l!");
            getConfig().set("Messages", l);
            saveConfig();
        }

        File r = new File("plugins/" + getPluginDesc().getName() + "/Ranks.yml");
        if (!r.exists()) {
            try {
                r.createNewFile();
            } catch (Exception ex) {
                ex.printStackTrace();
                System.out.println("ERROR! Was not able to create ranks file!");
            }
        }

        // The loop has players only when the plugin is enabled while players are already online,
        // as on a reload. Each of them is shown all players, gets a scoreboard update on the next
        // tick, and is given the Default rank if unranked.
        for (Player p : Bukkit.getOnlinePlayers()) {
            Utils.showAllPlayers(p);
            Bukkit.getScheduler().scheduleSyncDelayedTask(this, new ScoreBoardUpdate(p, this));

            // This is called once per online player inside the loop, and not at all when nobody is
            // online.
            Utils.startMainTimer();

            if (!Utils.isRanked(p.getUniqueId())) {
                Utils.updateRank(p.getUniqueId(), Rank.Default);
            }
        }

        // init hands Utils this plugin and a Title instance. start follows it, and end in
        // onDisable is its counterpart.
        Utils.init(this, new Title());
        Utils.start();
    }

    @Override
    public void onDisable() {
        Utils.end();
    }

    public static Main getPlugin() {
        return plugin;
    }

    public static PluginDescriptionFile getPluginDesc() {
        return getPlugin().getDescription();
    }

    @Override
    public void onPluginMessageReceived(String channel, Player player, byte[] message) {
    }

}
