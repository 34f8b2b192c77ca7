/*
 * Runs a hub server's player handling in one Bukkit listener. It keeps hunger full, cancels fall
 * damage, prepares each joining player and saves achievements on quit. It also turns flight
 * toggles and pressure plates into launches, lets hotbar items open menus or hide players, and
 * routes menu clicks, including server selection through BungeeCord. The static players set is
 * shared state: onPlayerFly adds a UUID at each launch and then schedules DoubleJumpTracker for
 * that player.
 */
package me.melleVio.modeHub.core;

import com.google.common.io.ByteArrayDataOutput;
import com.google.common.io.ByteStreams;

import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.permissions.Rank;
import me.melleVio.modeHub.scoreBoard.ScoreBoardUpdate;
import me.melleVio.modeHub.utils.DoubleJumpTracker;
import me.melleVio.modeHub.utils.Utils;
import me.melleVio.modeHub.utils.packets.Title;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.inventory.meta.ItemMeta;

public class CoreListener implements Listener{

	Main plugin;
	
	/**
	 * While a player's UUID is in this set, a flight toggle only disables flight and gives no new
	 * launch. The set is static, so every instance shares it.
	 */
	public static HashSet<UUID> players = new HashSet<UUID>();
	
	/**
	 * Registering inside the constructor means building the object is enough for it to start
	 * receiving events.
	 */
	public CoreListener(Main plugin){
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
		return;
	}
	
	@EventHandler
	public void onPlayerChatCommand(PlayerChatEvent e){
		
		return;
	}
	
	@EventHandler
	public void onFoodLevelChange(FoodLevelChangeEvent e){
		// The food level is forced to 20, which is full, on every hunger change.
		e.setFoodLevel(20);
		return;
	}
	
	@EventHandler
	public void onPlayerChangeGamemode(final PlayerGameModeChangeEvent e){
		// The new game mode is applied after this event, and applying it can reset the flight
		// flag, so allowing flight one tick later keeps double jump usable.
		if(e.getPlayer().hasPermission("hub.doublejump")){
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){
				
				public void run(){
					e.getPlayer().setAllowFlight(true);
					return;
				}
				
			}, 1L);
		
		}
		return;
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e){
		// This is the save counterpart of loadAchievements in onPlayerJoin.
		Utils.storeAchievements(e.getPlayer());
		return;
	}
	
	@EventHandler
	public void onPlayerFly(PlayerToggleFlightEvent e){
		// Players with the double jump permission have allowFlight set, so a second jump in the
		// air raises this event, which serves as the double jump trigger.
		if(!e.getPlayer().hasPermission("hub.doublejump")) {
			return;
		}else{
			// Creative players keep normal flight.
			if(e.getPlayer().getGameMode().equals(GameMode.CREATIVE)){
				return;
			}else{
				// Flight is stopped and then disallowed, so one press gives one jump and cannot
				// repeat until flight is allowed again.
				e.getPlayer().setFlying(false);
				e.getPlayer().setAllowFlight(false);
				if(players.contains(e.getPlayer().getUniqueId())) return;
				// The look direction is doubled and Y is fixed at 1.5, so looking flat along +Z
				// (0,0,1) gives a velocity of (0,1.5,2).
				e.getPlayer().setVelocity(e.getPlayer().getEyeLocation().getDirection().multiply(2).setY(1.5));
				players.add(e.getPlayer().getUniqueId());
				Bukkit.getScheduler().runTaskLater(plugin, new DoubleJumpTracker(e.getPlayer()), 1L);
			}
		}
	}

	@EventHandler
	public void onPlayerDamage(EntityDamageEvent e){
		// There is no entity type check, so fall damage is cancelled for any entity, not only
		// players.
		if(e.getCause().equals(EntityDamageEvent.DamageCause.FALL)){
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent e){
		Utils.loadAchievements(e.getPlayer());
		Utils.loadPetNames(e.getPlayer());
		// A player with no stored rank gets Rank.Default.
		if(!(Utils.isRanked(e.getPlayer().getUniqueId()))){
			Utils.updateRank(e.getPlayer().getUniqueId(), Rank.Default);
		}
		// This loop includes the joining player. It refreshes the tab header and footer, queues a
		// scoreboard update for the next tick, and makes the joiner and each player visible to
		// each other.
		for(Player player : Bukkit.getOnlinePlayers()){
			Title.sendTabTitle(player, Utils.getTabTitle(), Utils.getTabFooter());
			Bukkit.getScheduler().runTask(plugin, new ScoreBoardUpdate(player, plugin));
			player.showPlayer(e.getPlayer());
			e.getPlayer().showPlayer(player);
		}
		Utils.createNewGamer(e.getPlayer());
		// The inventory is cleared here, and the join inventory is applied only at the end of this
		// method.
		e.getPlayer().getInventory().clear();
		e.getPlayer().updateInventory();
		List<String> messages = Utils.getActionMessageJoinList();
		// A random join action-bar message is picked; an empty list makes nextInt throw.
		Title.sendActionBar(e.getPlayer(), Utils.colorize(messages.get(new Random().nextInt(messages.size()))));
		if(e.getPlayer().hasPermission("hub.doublejump")){
			e.getPlayer().setAllowFlight(true);
		}
		// First-time players get the configured join message, and returning players get a fixed
		// greeting.
		if(!(e.getPlayer().hasPlayedBefore())){
			e.setJoinMessage(Utils.colorize(Utils.getJoinMessage(e.getPlayer())));
		}else{
			e.setJoinMessage(Utils.colorize("&eWelcome back to the server, &6" + e.getPlayer().getName() + "&e!"));
		}
		e.getPlayer().teleport(e.getPlayer().getWorld().getSpawnLocation());
		Utils.setPlayerInventory(e.getPlayer(), Utils.getJoinInventory(e.getPlayer()));	
	}
	
	@EventHandler
	public void onPlayerInteract(final PlayerInteractEvent e){
		if(e.getAction().equals(Action.PHYSICAL)){
			// An iron pressure plate on top of a redstone block launches the player
			if(!(e.getClickedBlock().getType().equals(Material.IRON_PLATE))) return;
			// The launch fires only when the block directly below the plate (Y minus 1) is a
			// redstone block.
			if(!((new Location(e.getClickedBlock().getWorld(), e.getClickedBlock().getLocation().getX(), e.getClickedBlock().getLocation().getY() - 1, e.getClickedBlock().getLocation().getZ()))).getBlock().getType().equals(Material.REDSTONE_BLOCK)) return;
			// After one tick the player is pushed along their facing direction doubled, with Y set
			// to 0.5.
			Bukkit.getScheduler().runTaskLater(plugin, new Runnable(){

				public void run() {
					e.getPlayer().setVelocity(e.getPlayer().getLocation().getDirection().multiply(2).setY(0.5));
					return;
				}
				
			}, 1L);
		}else{
			// Every non-physical action, whether left or right click on air or a block, is
			// dispatched by the held item type.
			Material m = e.getPlayer().getItemInHand().getType();
			switch(m){
			case CHEST:
				e.getPlayer().openInventory(Utils.getMenuInventory(e.getPlayer()));
				break;
			case MONSTER_EGG:
				e.getPlayer().openInventory(Utils.getPetInventory(e.getPlayer()));
				break;
			case COMPASS:
				e.getPlayer().openInventory(Utils.getServerSelectorInventory(e.getPlayer()));
				// Only the compass cancels the interaction.
				e.setCancelled(true);
				break;
			// The ender pearl and the eye of ender swap into each other. Holding a pearl means
			// players are currently hidden, so using it shows everyone and relabels the item as
			// Hide.
			case ENDER_PEARL:
				e.getPlayer().getItemInHand().setType(Material.EYE_OF_ENDER);
				ItemMeta hideMeta = e.getPlayer().getItemInHand().getItemMeta();
				hideMeta.setDisplayName(Utils.colorize("&cHide Players &7(&8Right Click&7)"));
				e.getPlayer().getItemInHand().setItemMeta(hideMeta);
				Utils.showAllPlayers(e.getPlayer());
				e.getPlayer().sendMessage(Utils.colorize("&3Status &7> &fAll players have reappeared."));
				break;
			case EYE_OF_ENDER:
				e.getPlayer().getItemInHand().setType(Material.ENDER_PEARL);
				ItemMeta showMeta = e.getPlayer().getItemInHand().getItemMeta();
				showMeta.setDisplayName(Utils.colorize("&aShow Players &7(&8Right Click&7)"));
				e.getPlayer().getItemInHand().setItemMeta(showMeta);
				Utils.hideAllPlayers(e.getPlayer());
				e.getPlayer().sendMessage(Utils.colorize("&3Status &7> &fAll players have disappeared."));
				break;
			default: 
				break;
			}
		}
	}
	
	@EventHandler
	public void onPlayerInteractEntity(PlayerInteractEntityEvent e){
		if (e.getRightClicked() instanceof Villager) {
			// A null custom name makes equalsIgnoreCase return false, so unnamed villagers behave
			// normally. Cancelling the event keeps the trade window closed.
			if ("villager".equalsIgnoreCase(e.getRightClicked().getCustomName())) {
				e.getPlayer().sendMessage(Utils.colorize("&cVillager &fHey there, " + e.getPlayer().getName() + "! I hope you are enjoying your stay!"));
				e.setCancelled(true);
				return;
			}
		}
	}
	
	
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e){
		// Clicks in the clicker's own inventory are blocked unless they have the build permission.
		if(e.getWhoClicked().getInventory().equals(e.getClickedInventory())){
			if(!e.getWhoClicked().hasPermission("build")){
				e.setCancelled(true);
			}
		}
		// Titles are compared with color codes stripped and case ignored. A null clicked item maps
		// to AIR and falls to the default branch, and every click in this menu is cancelled.
		if(ChatColor.stripColor(e.getInventory().getTitle()).equalsIgnoreCase("Menu")){
			Material m = e.getCurrentItem() == null ? Material.AIR : e.getCurrentItem().getType();
			switch(m){
			case LEATHER_HELMET:
				e.getWhoClicked().openInventory(Utils.getWardrobe((Player) e.getWhoClicked()));
				break;
			case BARRIER:
				e.getWhoClicked().closeInventory();
				break;
			case BOOK:
				e.getWhoClicked().openInventory(Utils.getAchievementInventory((Player) e.getWhoClicked()));
				break;
			case NETHER_STAR:
				e.getWhoClicked().openInventory(Utils.getParticleInventory((Player) e.getWhoClicked()));
				break;
			case ANVIL:
				e.getWhoClicked().openInventory(Utils.getGadgetInventory((Player) e.getWhoClicked()));
				break;
			default: 
				break;
			}
			e.setCancelled(true);
		}
		if(ChatColor.stripColor(e.getInventory().getTitle()).equalsIgnoreCase("Server Selector")){
			if(e.getCurrentItem() == null) return;
			e.setCancelled(true);
			if(e.getCurrentItem().getItemMeta() == null || e.getCurrentItem().getItemMeta().getDisplayName() == null) return;
			// The item's uncolored display name is used as the target server name. Glass panes
			// never connect, and the Connect message with that name asks the BungeeCord proxy to
			// move the player.
			String server = ChatColor.stripColor(e.getCurrentItem().getItemMeta().getDisplayName());
			if (e.getCurrentItem().getType().equals(Material.STAINED_GLASS_PANE)) return;
			ByteArrayDataOutput out = ByteStreams.newDataOutput();
			out.writeUTF("Connect");
			out.writeUTF(server);
			((Player)e.getWhoClicked()).sendPluginMessage(plugin, "BungeeCord", out.toByteArray());
		}
	}
}
