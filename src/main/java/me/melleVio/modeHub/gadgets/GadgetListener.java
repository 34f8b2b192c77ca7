/*
 * Runs a hub's gadget menu and gadgets. A click in an inventory titled "Gadgets" clears the
 * clicker's arrows and copies the chosen item into hotbar slot 7. An interaction while slot 7 is
 * held then runs an effect chosen by that item's material. Projectiles are tagged by custom name
 * when launched or thrown ("TeleportArrow", "Paintball"), and the hit handler reads the tag to
 * teleport the shooter or make a paint splat. Cooldowns are shared through Utils: several gadgets
 * add the player's UUID and schedule its removal some ticks later.
 */
package me.melleVio.modeHub.gadgets;

import java.util.Random;
import java.util.UUID;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.core.GrenadeTimer;
import me.melleVio.modeHub.utils.Utils;
import me.melleVio.modeHub.utils.packets.ParticleUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.util.Vector;

public class GadgetListener implements Listener {

	Main plugin;

	/**
	 * Registering itself means building one instance is all it takes to start receiving these
	 * events.
	 */
	public GadgetListener(Main plugin) {
		this.plugin = plugin;
		this.plugin.getServer().getPluginManager().registerEvents(this, this.plugin);
	}

	@EventHandler
	public void onPlayerClickInventory(InventoryClickEvent e) {
		// The menu is recognised only by its title, with colour codes stripped and case ignored,
		// so clicks in any other inventory pass through untouched.
		if(!ChatColor.stripColor(e.getInventory().getName()).equalsIgnoreCase("Gadgets")) {
			return;
		}

		if(e.getCurrentItem() == null) {
			return;
		}

		// Clicks on these three materials return before the cancel, so the default click handling
		// applies to them.
		if(e.getCurrentItem().getType() == Material.STAINED_GLASS_PANE ||
				e.getCurrentItem().getType() == Material.BARRIER || e.getCurrentItem().getType() == Material.ARROW) {
			return;
		}

		e.setCancelled(true);
		e.getWhoClicked().closeInventory();

		// Every arrow the clicker carries is turned to air before the new gadget is equipped, so
		// only a bow choice ends up with an arrow, placed at slot 9 below.
		for(ItemStack item : e.getWhoClicked().getInventory().getContents()) {
			if(item != null) {
				if(item.getType().equals(Material.ARROW)) {
					item.setType(Material.AIR);
				}
				((Player)e.getWhoClicked()).updateInventory();
			}
		}

		if(e.getCurrentItem().getType().equals(Material.BOW)) {
			e.getWhoClicked().getInventory().setItem(9, new ItemStack(Material.ARROW));
		}

		// Slot 7 is the gadget slot that onPlayerInteract requires the player to be holding.
		e.getWhoClicked().getInventory().setItem(7, e.getCurrentItem());
		((Player)e.getWhoClicked()).updateInventory();
		return;

	}

	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent e) {
		if(e.getAction().equals(Action.PHYSICAL)) {
			return;
		}

		if(e.getPlayer().getInventory().getHeldItemSlot() != 7) {
			return;
		}

		// Hands whose item has no meta, such as an empty hand, are skipped.
		if(e.getPlayer().getItemInHand().getItemMeta() == null) {
			return;
		}

		// The check comes before the switch, so a cooldown set by any gadget blocks all of them,
		// including gadgets that never set one.
		if(Utils.isInCooldown(e.getPlayer().getUniqueId())) {
			e.getPlayer().sendMessage(Utils.colorize("&3Gadgets &7>&f Your gadgets are in &lCOOLDOWN&f."));
			return;
		}

		final Material m = e.getPlayer().getItemInHand().getType();
		final UUID id = e.getPlayer().getUniqueId();
		switch (m) {
			case WOOD_HOE:
				e.setCancelled(true);
				Snowball snowball = e.getPlayer().throwSnowball();
				// onProjectileHit matches this exact name to make the splat.
				snowball.setCustomName("Paintball");
				snowball.setCustomNameVisible(false);
				Utils.addToCooldown(id);
				// 21 ticks is about one second at 20 ticks per second.
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
					public void run() {
						Utils.removeFromCooldown(id);
					}
				}, 21L);
				break;
			case WOOD_DOOR:
				e.setCancelled(true);
				e.getPlayer().sendMessage(Utils.colorize("&3Gadgets &7>&f That feature is coming soon."));
				break;
			case BLAZE_ROD:
				// The grenade starts from the eye along the view direction; its cooldown lasts 40
				// ticks, about two seconds.
				Bukkit.getScheduler().runTask(plugin, new GrenadeTimer(plugin, e.getPlayer().getEyeLocation(), e.getPlayer().getEyeLocation().getDirection(), e.getPlayer(), 0));
				Utils.addToCooldown(e.getPlayer().getUniqueId());
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
					public void run() {
						Utils.removeFromCooldown(id);
					}
				}, 40L);
				break;
			case BLAZE_POWDER:
				for(int i = 0; i != 10; i++) {
					// X and Z are the view direction scaled by a random 0 to 4 and Y is the
					// direction plus 0 to 4; each of the ten flames is shown one block above the
					// player's feet, and no cooldown is set.
					ParticleUtils.FLAME.display(new Vector(e.getPlayer().getEyeLocation().getDirection().getX() * new Random().nextInt(5), e.getPlayer().getEyeLocation().getDirection().getY() + new Random().nextInt(5), e.getPlayer().getEyeLocation().getDirection().getZ() * new Random().nextInt(5)), 0.06f, new Location(e.getPlayer().getWorld(), e.getPlayer().getLocation().getX(), e.getPlayer().getLocation().getY() + 1, e.getPlayer().getLocation().getZ()), 1);
				}
				break;
			case STICK:
				Utils.launchKittyBomb(e.getPlayer());
				Utils.addToCooldown(id);
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
					public void run() {
						Utils.removeFromCooldown(id);
					}
				}, 40L);
				break;
			case DIAMOND:
				for(int i = 0; i != 10; i++) {
					final Item diamond = e.getPlayer().getWorld().dropItem(e.getPlayer().getLocation(), new ItemStack(Material.DIAMOND));
					// The maximum pickup delay keeps any player from collecting the display
					// diamonds.
					diamond.setPickupDelay(Integer.MAX_VALUE);

					ItemStack itemstack = new ItemStack(Material.DIAMOND);
					ItemMeta diamondMeta = itemstack.getItemMeta();
					diamondMeta.setDisplayName("" + new Random().nextInt());
					itemstack.setItemMeta(diamondMeta);
					diamond.setItemStack(itemstack);

					/*
					 Random sideways velocity so the diamonds scatter
					 */
					float x = new Random().nextFloat() / 10;
					// With x and z each in 0 to 0.1 and a random sign, each diamond rises at 0.5
					// while drifting less than 0.1 sideways.
					float y = 0.5f;
					float z = new Random().nextFloat() / 10;

					if(new Random().nextBoolean()) {
						x *= -1;
					}
					if(new Random().nextBoolean()) {
						z *= -1;
					}

					diamond.setVelocity(new Vector(x, y, z));

					// Each diamond is removed after 200 ticks, ten seconds, while the cooldown
					// below lasts 20*5 = 100 ticks.
					Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {
						public void run() {
							diamond.remove();
						}
					}, 200L);
				}
				Utils.addToCooldown(id);
				Bukkit.getScheduler().runTaskLater(plugin, new Runnable() {
					public void run() {
						Utils.removeFromCooldown(id);
					}
				}, 20*5);
				break;
			case TRIPWIRE_HOOK:
				// The launch only fires on the ground; Y velocity becomes 1 while horizontal speed
				// is kept.
				if(e.getPlayer().isOnGround()) {
					e.getPlayer().setVelocity(new Vector(e.getPlayer().getVelocity().getX(), 1, e.getPlayer().getVelocity().getZ()));
				}
				break;
			case GOLD_BLOCK:
				final Item item = e.getPlayer().getWorld().dropItem(e.getPlayer().getEyeLocation(), e.getPlayer().getItemInHand());
				item.setVelocity(e.getPlayer().getEyeLocation().getDirection());
				item.setPickupDelay(Integer.MAX_VALUE);

				item.setCustomName(Utils.colorize("&e&lSpark Bomb"));
				item.setCustomNameVisible(true);

				Utils.startSparkBomb(item, e.getPlayer().getUniqueId());
				// This case sets the cooldown without scheduling its removal here.
				Utils.addToCooldown(e.getPlayer().getUniqueId());
				break;
		}

	}

	@EventHandler
	public void onProjectileShoot(ProjectileLaunchEvent e) {
		if(e.getEntity() instanceof Arrow) {
			if(e.getEntity().getShooter() instanceof Player) {
				// Every arrow a player shoots is tagged, and slot 7 is reset to the "TeleportBow"
				// item from Utils.gadgetItems.
				e.getEntity().setCustomName("TeleportArrow");
				((Player)e.getEntity().getShooter()).getInventory().setItem(7, Utils.gadgetItems().get("TeleportBow"));
				((Player)e.getEntity().getShooter()).updateInventory();
			}
		}
	}

	@EventHandler
	public void onProjectileHit(ProjectileHitEvent e) {
		// Untagged projectiles are ignored.
		if(e.getEntity().getCustomName() == null) {
			return;
		}
		// The shooter gets an arrow back in slot 9 and is moved to the arrow's position before the
		// arrow is removed.
		if(e.getEntity().getCustomName().equals("TeleportArrow")) {
			((Player) e.getEntity().getShooter()).getInventory().setItem(9, new ItemStack(Material.ARROW));
			((Player) e.getEntity().getShooter()).teleport(e.getEntity());
			((Player) e.getEntity().getShooter()).updateInventory();
			e.getEntity().remove();
		}
		if(e.getEntity().getCustomName().equals("Paintball")) {
			// The block one below the snowball's hit position is the one passed to the splat.
			Block block = new Location(e.getEntity().getWorld(), e.getEntity().getLocation().getX(), e.getEntity().getLocation().getY() - 1, e.getEntity().getLocation().getZ()).getBlock();
			Utils.createPaintballSplat(block);
		}
	}

}
