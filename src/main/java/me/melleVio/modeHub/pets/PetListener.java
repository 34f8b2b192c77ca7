/*
 * Handles clicks in the pets menu and in anvils. In an inventory whose stripped title is "pets",
 * clicks on real items are cancelled and dispatched by material: a spawn egg picks a pet type for
 * the clicker's gamer record, the redstone block removes the pet, the barrier closes the menu and
 * the name tag only sends a message. In any anvil, taking a name tag from the result slot during a
 * rename sets the pet name.
 */
package me.melleVio.modeHub.pets;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class PetListener implements Listener{
    Main plugin;
    /**
     * Constructing the listener registers it, so a second instance would handle each click twice.
     */
    public PetListener(Main plugin){
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this, plugin);
    }
    @EventHandler
    public void onInventoryClick(InventoryClickEvent e){
        if(ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("pets")){
            if(e.getCurrentItem() == null) return;
            if(e.getCurrentItem().getType().equals(Material.AIR)) return;
            // Cancelling only after the null and air checks keeps menu items from being taken
            // while clicks on empty slots pass through.
            e.setCancelled(true);
            if(e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) return;
            if(e.getCurrentItem().getType().equals(Material.MONSTER_EGG)){
                e.getWhoClicked().closeInventory();
                // BOAT is what setPet receives when the egg's durability matches no case below.
                EntityType pet = EntityType.BOAT;
                e.setCancelled(true);
                // Spawn egg durability is the entity type id
                switch(e.getCurrentItem().getDurability()){
                    case 57:
                        pet = EntityType.PIG_ZOMBIE;
                        break;
                    case 90:
                        pet = EntityType.PIG;
                        break;
                    case 92:
                        pet = EntityType.COW;
                        break;
                    case 91:
                        pet = EntityType.SHEEP;
                        break;
                    case 54:
                        pet = EntityType.ZOMBIE;
                        break;
                    case 93:
                        pet = EntityType.CHICKEN;
                        break;
                    case 96:
                        pet = EntityType.MUSHROOM_COW;
                        break;
                    case 101:
                        pet = EntityType.RABBIT;
                        break;
                    default:
                        break;
                }
                // The new pet spawns where the current pet stands; when getPet() returns null the
                // NullPointerException is caught and the player's location is used instead.
                try {
                    Utils.getGamer((Player)e.getWhoClicked()).setPet(pet, Utils.getGamer((Player)e.getWhoClicked()).getPet().getLocation());
                } catch (NullPointerException ex){
                    Utils.getGamer((Player) e.getWhoClicked()).setPet(pet, ((Player) e.getWhoClicked()).getLocation());
                }
            }
            if(e.getCurrentItem().getType().equals(Material.REDSTONE_BLOCK)){
                Utils.getGamer((Player)e.getWhoClicked()).removePet();
                e.getWhoClicked().closeInventory();
            }
            if(e.getCurrentItem().getType().equals(Material.BARRIER)){
                e.getWhoClicked().closeInventory();
            }
            if(e.getCurrentItem().getType().equals(Material.NAME_TAG)){
                // Renaming is not reached from here: with a pet the player is told the feature is
                // off, without one they are told to get a pet first.
                if(Utils.getGamer((Player)e.getWhoClicked()).getPet() != null) {
                    e.getWhoClicked().sendMessage(Utils.colorize("&3Error&7 >&f That feature is temporarily disabled."));
                }
                else {
                    e.getWhoClicked().sendMessage(Utils.colorize("&3Pets&7 >&f You must have a pet to use this."));
                }
            }
        }
        // This runs for every anvil, so outside a rename every anvil click is cancelled.
        if(e.getInventory().getType().equals(InventoryType.ANVIL)){
            // Slot 2 is the anvil's result slot; the tag's display name becomes the pet name,
            // editingName is set to "no", and the anvil is cleared before closing so the tag is
            // not kept.
            if (Utils.getHolder().getMetadata((Player) e.getWhoClicked(), "editingName", Main.getPlugin()) == "yes" && e.getSlot() == 2 && e.getCurrentItem().getType().equals(Material.NAME_TAG)) {
                e.setCancelled(true);
                Utils.getGamer((Player)e.getWhoClicked()).setPetName(Utils.colorize(e.getCurrentItem().getItemMeta().getDisplayName()));
                Utils.getHolder().setMetadata((Player) e.getWhoClicked(), "editingName", "no", Main.getPlugin());
                e.getInventory().clear();
                e.getWhoClicked().closeInventory();
            } else {
                e.setCancelled(true);
            }
        }
    }
}
