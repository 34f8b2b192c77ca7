/*
 * On each run, plays the particle format of every online player who has vip.particles and a chosen
 * particle, skipping players with no format.
 */
package me.melleVio.modeHub.utils;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class MainTimer extends BukkitRunnable{

    public void run(){
        for(Player player: Bukkit.getOnlinePlayers()){
            if(player.hasPermission("vip.particles") && Utils.getParticle(player.getUniqueId()) != null)
                if(Utils.getFormat(player) != null) {
                    Utils.getFormat(player).run(player);
                }
        }
    }



}
