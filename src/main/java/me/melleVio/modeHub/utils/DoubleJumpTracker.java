package me.melleVio.modeHub.utils;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.core.CoreListener;
import me.melleVio.modeHub.utils.packets.ParticleUtils;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class DoubleJumpTracker extends BukkitRunnable{

    Player player;
    private int PARTICLES = 5;

    public DoubleJumpTracker(Player player){
        this.player = player;
    }

    /**
     * While the player is online and airborne, this re-checks one tick later through a new instance.
     */
    public void run(){
        // Trail particles every tick until the player lands
        if(!player.isOnGround() && player.isOnline()) {
            ParticleUtils.CLOUD.display(0f, 0f, 0f, 0.1F, PARTICLES, new Location(player.getWorld(), player.getLocation().getX(), player.getLocation().getY(), player.getLocation().getZ()), new Player[]{player});
        Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new DoubleJumpTracker(player), 1L);
        }else{
            // On landing or leaving, the player leaves CoreListener.players and allow-flight is
            // restored with flying off.
            CoreListener.players.remove(player.getUniqueId());
            player.setAllowFlight(true);
            player.setFlying(false);
        }
    }
}
