/*
 * Spawns a yellow-and-white burst firework at a dropped item, detonates it one tick later, then
 * schedules a fresh instance five ticks on with the count carried forward. When the count reaches
 * 20 the chain stops and Utils.finishSparkBombTimer is called with the item and id.
 */
package me.melleVio.modeHub.gadgets;

import java.util.UUID;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class SparkBombTimer extends BukkitRunnable{
    int i;
    Item item;
    UUID id;

    public SparkBombTimer(UUID id, Item item, int i){
        this.i = i;
        this.item = item;
        this.id = id;
    }
    public void run(){
        i++;
        final Firework firework = item.getWorld().spawn(item.getLocation(), Firework.class);
        FireworkMeta meta = firework.getFireworkMeta();
        FireworkEffect effect = FireworkEffect.builder().with(FireworkEffect.Type.BURST).withColor(Color.YELLOW).withColor(Color.WHITE).build();
        meta.addEffect(effect);
        meta.setPower(0);
        firework.setFireworkMeta(meta);
        Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
            @Override
            public void run() {
                firework.detonate();
            }
        }, 1L);

        // Starting from i = 0, runs 1 to 19 reschedule and run 20 finishes, giving 20 bursts over
        // 95 ticks (19 gaps of 5).
        if(i != 20) {
            Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new SparkBombTimer(id, item, i), 5L);
        }

        if(i == 20){
            Utils.finishSparkBombTimer(item, id);
        }
    }
}
