/*
 * Handles chat by looking at each whole message. "relog" (any case) from a holder of hub.relog
 * resets every online player's scheduled tasks, scoreboard, flight and inventory. "afk" centres
 * the sender on their block and shows only them a glass cage. Any other message is coloured and
 * reformatted with the sender's rank prefix. The constructor registers the listener itself, so
 * creating one instance with the plugin is all that is needed.
 */
package me.melleVio.modeHub.chat;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.core.Gamer;
import me.melleVio.modeHub.scoreBoard.ScoreBoardUpdate;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerChatEvent;

public class ChatListener implements Listener {

    /**
     * Used as the owner of the scoreboard tasks that are scheduled on relog.
     */
    Main plugin;

    public ChatListener(Main plugin) {
        this.plugin = plugin;
        // Registration happens here, so constructing a second ChatListener would make every chat
        // event get handled twice.
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }

    @EventHandler
    public void onPlayerChat(PlayerChatEvent e) {
        // The comparison is on the whole message, so "relog now" does not match. A player without
        // hub.relog who types "relog" falls through to the normal chat branch, and the word goes
        // out as chat.
        if (e.getMessage().equalsIgnoreCase("relog") && e.getPlayer().hasPermission("hub.relog")) {
            // This cancels every task on the server scheduler, not only this plugin's. That is why
            // the main timer and the per-player scoreboard tasks are started again right after.
            Bukkit.getScheduler().cancelAllTasks();
            Utils.startMainTimer();
            // Every online player is reset, not only the sender.
            for (Player player : Bukkit.getOnlinePlayers()) {
                Bukkit.getScheduler().scheduleSyncDelayedTask(plugin, new ScoreBoardUpdate(player, plugin));

                // Players without hub.doublejump keep whatever flight setting they already had.
                if(player.hasPermission("hub.doublejump"))
                    player.setAllowFlight(true);

                Utils.setPlayerInventory(player, Utils.getJoinInventory(player));
                player.sendMessage(Utils.colorize("&3Status &8> &7You have been \"relogged\"."));

                // Cancelling inside the loop still keeps the word out of chat, because the sender
                // is online and so the loop runs at least once.
                e.setCancelled(true);
            }
        } else if (e.getMessage().equalsIgnoreCase("afk")) {
            // This snaps the player to the centre of their block, keeping the block-level Y, so
            // the offsets of plus or minus one below land in neighbouring blocks. For example, a
            // player at X 10.3, Z -5.7 is moved to 10.5, -5.5, and the east pane at X 11.5 falls
            // in block 11. The glass is sent with sendBlockChange, so it exists only on this
            // player's client and the world is unchanged. There are eight blocks around the player
            // on each of three rows, plus one above the head: twenty-five in all.
            e.getPlayer().teleport(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getBlockX() + 0.5, e.getPlayer().getLocation().getBlockY(), e.getPlayer().getLocation().getBlockZ() + 0.5));

            // Surround the player with client-side glass blocks (block id 20), three rows high
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ()), 20, (byte) 0);// East
            // Side
            // (first
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South-East
            // Corner
            // (first
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South
            // Side
            // (first
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South-West
            // Corner
            // (first
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ()), 20, (byte) 0);// West
            // Side
            // (first
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North-West
            // Corner
            // (first
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North
            // Side
            // (first
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY(), e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North-East
            // Corner
            // (first
            // row)

            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ()), 20, (byte) 0);// East
            // Side
            // (second
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South-East
            // Corner
            // (second
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South
            // Side
            // (second
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South-West
            // Corner
            // (second
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ()), 20, (byte) 0);// West
            // Side
            // (second
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North-West
            // Corner
            // (second
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North
            // Side
            // (second
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North-East
            // Corner
            // (second
            // row)

            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ()), 20, (byte) 0);// East
            // Side
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South-East
            // Corner
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South
            // Side
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ() + 1), 20, (byte) 0);// South-West
            // Corner
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ()), 20, (byte) 0);// West
            // Side
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() - 1, e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North-West
            // Corner
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North
            // Side
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX() + 1, e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ() - 1), 20, (byte) 0);// North-East
            // Corner
            // (third
            // row)
            e.getPlayer().sendBlockChange(new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + 2, e.getPlayer().getLocation().getZ()), 20, (byte) 0);// Top

            // Cancelled so that the word "afk" is not broadcast.
            e.setCancelled(true);
        } else {
            // colorize is applied to any player's message, since this branch checks no permission.
            e.setMessage(Utils.colorize(e.getMessage()));
            // The Gamer must not be null and must have a rank, because getRank().getPrefix() is
            // called on it below.
            Gamer gamer = Utils.getGamer(e.getPlayer());
            // The message is placed straight into the format string, which Bukkit passes through
            // String.format, so a literal % would be read as a format specifier. Replacing it
            // first turns "50% off" into "50percent off".
            String message = e.getMessage().replaceAll("%", "percent");
            // Since the name and the text are written in literally, the format has no %1$s or %2$s
            // placeholders, and the prefix, name and text are coloured together.
            e.setFormat(Utils.colorize(gamer.getRank().getPrefix() + e.getPlayer().getName() + " &f" + message));
        }
    }

}
