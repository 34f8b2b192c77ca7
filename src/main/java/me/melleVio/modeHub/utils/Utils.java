/*
 * Holds the per-player state in static maps keyed by UUID: Gamer records, the chosen particle, its
 * format and colour, and gadget cooldowns. It also holds the helpers that the commands and
 * listeners call. Particle, format, colour and cooldown entries live only in memory, while ranks
 * and achievements are written to YAML files. Every YAML read loads its file from disk again and
 * every write saves at once, so no copy is kept between calls. Menus come from menu(), and the
 * click listeners read back the names given to its items.
 */
package me.melleVio.modeHub.utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.core.Achievement;
import me.melleVio.modeHub.core.Gamer;
import me.melleVio.modeHub.gadgets.SparkBombTimer;
import me.melleVio.modeHub.permissions.Rank;
import me.melleVio.modeHub.utils.packets.ParticleUtils;
import me.melleVio.modeHub.utils.packets.Title;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

/**
 * Shared state and helpers: gamers, ranks, the configuration files, menus, gadgets, particles and
 * achievements. Files live in the plugin's folder; Main calls some of these before init, so the
 * plugin is always read from Main.getPlugin().
 */
public class Utils
{
	/**
	 * Null until startMainTimer first runs.
	 */
	static BukkitTask mainTimer;
	static MetadataHolder holder = new MetadataHolder();
	/**
	 * Holds one Gamer per player UUID, made on demand by getGamer; nothing in this class removes
	 * an entry.
	 */
	static HashMap<UUID, Gamer> gamers = new HashMap<UUID, Gamer>();
	/**
	 * Written by chooseParticle and read by Format.show.
	 */
	static HashMap<UUID, ParticleUtils> particles = new HashMap<UUID, ParticleUtils>();
	static HashMap<UUID, Format> formats = new HashMap<UUID, Format>();
	static HashMap<UUID, Color> particleColors = new HashMap<UUID, Color>();
	/**
	 * A UUID stays here from addToCooldown until removeFromCooldown, with no time limit set in
	 * this class.
	 */
	static HashSet<UUID> cooldowns = new HashSet<UUID>();

	/** Keeps nothing: the plugin is read from Main.getPlugin(), and Title's methods are static. */
	public static void init(Main plugin, Title title)
	{
	}

	/** Players already online, as after a reload, get what a join loads. */
	public static void start()
	{
		for(Player player : Bukkit.getOnlinePlayers())
		{
			loadAchievements(player);
			loadPetNames(player);
		}
		startMainTimer();
	}

	/** No quit event fires when the server stops, so achievements are stored here. */
	public static void end()
	{
		for(Player player : Bukkit.getOnlinePlayers())
		{
			// Each player's whole list replaces the entry stored under that UUID, and the file is
			// loaded and saved once per player.
			storeAchievements(player);
		}
	}

	public static String colorize(String text)
	{
		// An & followed by a colour or format code becomes the section-sign code Minecraft shows,
		// so "&3Hi" turns dark aqua; an & before any other character is kept.
		return ChatColor.translateAlternateColorCodes('&', text);
	}

	static File file(String name)
	{
		// Every file name resolves inside the plugin's data folder.
		return new File(Main.getPlugin().getDataFolder(), name);
	}

	static YamlConfiguration yaml(String name)
	{
		// A missing file gives an empty configuration, so reads from it return null or empty
		// lists.
		return YamlConfiguration.loadConfiguration(file(name));
	}

	static void save(YamlConfiguration yaml, String name)
	{
		try
		{
			yaml.save(file(name));
		}
		catch(IOException ex)
		{
			// A failed save is printed and not rethrown, so callers carry on.
			ex.printStackTrace();
		}
	}

	public static Gamer getGamer(Player player)
	{
		// createNewGamer runs first, so the get never returns null.
		createNewGamer(player);
		return gamers.get(player.getUniqueId());
	}

	public static void createNewGamer(Player player)
	{
		// An existing Gamer is kept, so repeated calls share one record per UUID.
		if(!gamers.containsKey(player.getUniqueId()))
		{
			gamers.put(player.getUniqueId(), new Gamer(player.getUniqueId()));
		}
	}

	public static boolean isRanked(UUID id)
	{
		// True once updateRank has stored any rank under the UUID.
		return yaml("Ranks.yml").contains(id.toString());
	}

	public static void updateRank(UUID id, Rank rank)
	{
		YamlConfiguration ranks = yaml("Ranks.yml");
		// The rank is stored by its constant name, and getRank reads it back with valueOf.
		ranks.set(id.toString(), rank.name());
		save(ranks, "Ranks.yml");
	}

	public static Rank getRank(Gamer gamer)
	{
		String rank = yaml("Ranks.yml").getString(gamer.getUUID().toString());
		// Returns null for an unranked player. A stored name that matches no Rank makes valueOf
		// throw IllegalArgumentException.
		return rank == null ? null : Rank.valueOf(rank);
	}

	public static YamlConfiguration getScoreboardConfig()
	{
		// The file is read again on each call, so each of the title getters loads it anew.
		return yaml("Scoreboard.yml");
	}

	public static String getScoreboardTitle()
	{
		return getScoreboardConfig().getString("Title");
	}

	public static String getTabTitle()
	{
		return getScoreboardConfig().getString("TabTitle");
	}

	public static String getTabFooter()
	{
		return getScoreboardConfig().getString("TabFooter");
	}

	public static String getJoinMessage(Player player)
	{
		// Every %p in the configured text becomes the player's name, so "Hi %p" turns into "Hi
		// Steve".
		return Main.getPlugin().getConfig().getString("JoinMessage").replace("%p", player.getName());
	}

	public static List<String> getActionMessageJoinList()
	{
		// A missing Messages key gives an empty list.
		return Main.getPlugin().getConfig().getStringList("Messages");
	}

	public static void showAllPlayers(Player player)
	{
		for(Player other : Bukkit.getOnlinePlayers())
		{
			player.showPlayer(other);
		}
	}

	public static void hideAllPlayers(Player player)
	{
		for(Player other : Bukkit.getOnlinePlayers())
		{
			// The player is skipped, so they are never asked to hide themselves.
			if(other != player)
			{
				player.hidePlayer(other);
			}
		}
	}

	/** Replaces the running timer, so a second call does not add another. */
	public static void startMainTimer()
	{
		if(mainTimer != null)
		{
			mainTimer.cancel();
		}
		// The timer starts at once and repeats every 5 ticks, which is four times a second at 20
		// ticks per second.
		mainTimer = new MainTimer().runTaskTimer(Main.getPlugin(), 0L, 5L);
	}

	public static MetadataHolder getHolder()
	{
		return holder;
	}

	static ItemStack item(Material type, String name)
	{
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(colorize(name));
		item.setItemMeta(meta);
		return item;
	}

	/** The items fill the menu in order, in as many rows as they need; glass panes fill the rest. */
	static Inventory menu(Player player, String title, List<ItemStack> items)
	{
		// The size is rounded up to a whole row: 5 items give (5 + 8) / 9 * 9 = 9 slots, and 10
		// items give 18.
		Inventory inventory = Bukkit.createInventory(player, (items.size() + 8) / 9 * 9, title);
		for(int i = 0; i < inventory.getSize(); i++)
		{
			// Each slot past the last item gets a glass pane named with a single space.
			inventory.setItem(i, i < items.size() ? items.get(i) : item(Material.STAINED_GLASS_PANE, " "));
		}
		return inventory;
	}

	static String pretty(Enum<?> value)
	{
		// For example, LEATHER_HELMET becomes "leather helmet".
		return value.name().toLowerCase().replaceAll("_", " ");
	}

	/** The hub hotbar; slot 7 stays free for a gadget. */
	public static ItemStack[] getJoinInventory(Player player)
	{
		// Slots 3 to 7 stay null, and setPlayerInventory writes null as an empty slot, which
		// clears whatever was there.
		ItemStack[] items = new ItemStack[9];
		items[0] = item(Material.CHEST, "&aMenu &7(&8Right Click&7)");
		items[1] = item(Material.COMPASS, "&aServer Selector &7(&8Right Click&7)");
		items[2] = item(Material.MONSTER_EGG, "&aPets &7(&8Right Click&7)");
		items[8] = item(Material.EYE_OF_ENDER, "&cHide Players &7(&8Right Click&7)");
		return items;
	}

	public static void setPlayerInventory(Player player, ItemStack[] items)
	{
		for(int i = 0; i < items.length; i++)
		{
			// Item i goes to slot i, so a nine-item array fills the hotbar.
			player.getInventory().setItem(i, items[i]);
		}
		player.updateInventory();
	}

	public static Inventory getMenuInventory(Player player)
	{
		// Five items take one row of nine, and menu() pads the other four slots.
		return menu(player, "Menu", Arrays.asList(item(Material.LEATHER_HELMET, "&aWardrobe"), item(Material.BOOK, "&aAchievements"),
				item(Material.NETHER_STAR, "&aParticles"), item(Material.ANVIL, "&aGadgets"), item(Material.BARRIER, "&cClose")));
	}

	/** Each item's name is a server of ServerList.yml, which the click sends to BungeeCord. */
	public static Inventory getServerSelectorInventory(Player player)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		// Servers appear in file order, one emerald each.
		for(String server : yaml("ServerList.yml").getStringList("ServerList"))
		{
			items.add(item(Material.EMERALD, "&a" + server));
		}
		return menu(player, "Server Selector", items);
	}

	public static Inventory getWardrobe(Player player)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		// Five tiers times four pieces give 20 items; with Reset and Close that makes 22, which
		// fills three rows of 27.
		for(String tier : new String[] {"LEATHER", "CHAINMAIL", "IRON", "GOLD", "DIAMOND"})
		{
			for(String piece : new String[] {"HELMET", "CHESTPLATE", "LEGGINGS", "BOOTS"})
			{
				// The material name is built as tier_piece, for example GOLD_HELMET.
				Material type = Material.valueOf(tier + "_" + piece);
				items.add(item(type, "&a" + pretty(type)));
			}
		}
		items.add(item(Material.REDSTONE_BLOCK, "&cReset"));
		items.add(item(Material.BARRIER, "&cClose"));
		return menu(player, "Wardrobe", items);
	}

	/** Each dye is named by its DyeColor, which the click reads back. */
	public static Inventory getDyeInventory(Player player)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		for(DyeColor color : DyeColor.values())
		{
			ItemStack dye = item(Material.INK_SACK, "&f" + color.name());
			// The dye data value sets the ink sack's colour. The 16 dyes plus Back and Close make
			// 18 items, two rows.
			dye.setDurability(color.getDyeData());
			items.add(dye);
		}
		items.add(item(Material.ARROW, "&7Back"));
		items.add(item(Material.BARRIER, "&cClose"));
		return menu(player, "Wardrobe | Dye chooser", items);
	}

	public static List<ItemStack> getArmorList(Player player)
	{
		List<ItemStack> armor = new ArrayList<ItemStack>();
		for(ItemStack item : player.getInventory().getArmorContents())
		{
			// Empty armour slots are left out, so the list can hold fewer than four items, in
			// Bukkit's boots-first order.
			if(item != null)
			{
				armor.add(item);
			}
		}
		return armor;
	}

	/** Takes helmet, chestplate, leggings and boots; Bukkit's armour contents start at the boots. */
	public static void setArmor(Player player, List<ItemStack> armor)
	{
		// The order is reversed: armor.get(0), the helmet, lands last in Bukkit's array. A list of
		// fewer than four items makes get throw IndexOutOfBoundsException.
		player.getInventory().setArmorContents(new ItemStack[] {armor.get(3), armor.get(2), armor.get(1), armor.get(0)});
	}

	public static void createWardrobe(Player player)
	{
		// Dresses the player in plain leather, helmet first to match setArmor's order.
		setArmor(player, Arrays.asList(new ItemStack(Material.LEATHER_HELMET), new ItemStack(Material.LEATHER_CHESTPLATE),
				new ItemStack(Material.LEATHER_LEGGINGS), new ItemStack(Material.LEATHER_BOOTS)));
	}

	/** Dyes the leather piece named by the player's "editingArmor" and puts it on with the rest. */
	public static void setLeatherColor(Player player, DyeColor color)
	{
		// The stored piece, such as "chestplate", is upper-cased to match both the LEATHER_
		// material name and the index list below.
		String piece = getHolder().getMetadata(player, "editingArmor", Main.getPlugin()).toUpperCase();
		ItemStack leather = new ItemStack(Material.valueOf("LEATHER_" + piece));
		LeatherArmorMeta meta = (LeatherArmorMeta) leather.getItemMeta();
		meta.setColor(color.getColor());
		leather.setItemMeta(meta);
		ItemStack[] armor = player.getInventory().getArmorContents();
		// Bukkit's array runs boots, leggings, chestplate, helmet, so CHESTPLATE lands at index 2;
		// the other three slots keep what they had.
		armor[Arrays.asList("BOOTS", "LEGGINGS", "CHESTPLATE", "HELMET").indexOf(piece)] = leather;
		player.getInventory().setArmorContents(armor);
	}

	/** Each egg's durability is its entity type id, which the click reads back. */
	public static Inventory getPetInventory(Player player)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		// One egg is made for each pet the Gamer owns, in the order getPets gives.
		for(EntityType type : getGamer(player).getPets())
		{
			ItemStack egg = item(Material.MONSTER_EGG, "&a" + pretty(type));
			egg.setDurability(type.getTypeId());
			items.add(egg);
		}
		// The three control items follow the pets, so their slots shift with the number of pets.
		items.add(item(Material.REDSTONE_BLOCK, "&cRemove Pet"));
		items.add(item(Material.NAME_TAG, "&eName Pet"));
		items.add(item(Material.BARRIER, "&cClose"));
		return menu(player, "Pets", items);
	}

	/** Every tick, a pet farther than three blocks closes that share of the gap to its owner. */
	public static void petFollow(final Player player, final LivingEntity pet, final double speed)
	{
		new BukkitRunnable()
		{
			public void run()
			{
				// The task cancels itself once the pet dies or the owner leaves; otherwise it
				// would keep running every tick.
				if(pet.isDead() || !player.isOnline())
				{
					cancel();
					return;
				}
				Location from = pet.getLocation();
				Location to = player.getLocation();
				// Within three blocks the pet is left where it is.
				if(from.distance(to) > 3)
				{
					// With speed 0.1 and the owner 10 blocks away along x, the pet moves 1 block
					// this tick and 0.9 the next.
					pet.teleport(from.add((to.getX() - from.getX()) * speed, (to.getY() - from.getY()) * speed, (to.getZ() - from.getZ()) * speed));
				}
			}
		}.runTaskTimer(Main.getPlugin(), 1L, 1L);
	}

	public static void loadPetNames(Player player)
	{
		Gamer gamer = getGamer(player);
		// Names are keyed by the player's UUID and the type name, joined by a dot; a missing entry
		// passes null to setPetName.
		YamlConfiguration names = yaml("PetNames.yml");
		for(EntityType type : gamer.getPets())
		{
			gamer.setPetName(names.getString(player.getUniqueId() + "." + type.name()), type);
		}
	}

	public static Map<String, ItemStack> gadgetItems()
	{
		// A LinkedHashMap keeps insertion order, which is the order the Gadgets menu shows. The
		// nine gadgets fill exactly one row.
		Map<String, ItemStack> items = new LinkedHashMap<String, ItemStack>();
		items.put("Paintball", item(Material.WOOD_HOE, "&bPaintball Gun"));
		items.put("Door", item(Material.WOOD_DOOR, "&bDoor &7(Coming soon)"));
		items.put("GrenadeLauncher", item(Material.BLAZE_ROD, "&bGrenade Launcher"));
		items.put("Flamethrower", item(Material.BLAZE_POWDER, "&bFlamethrower"));
		items.put("KittyBomb", item(Material.STICK, "&bKitty Bomb"));
		items.put("DiamondFountain", item(Material.DIAMOND, "&bDiamond Fountain"));
		items.put("Jump", item(Material.TRIPWIRE_HOOK, "&bJump"));
		items.put("SparkBomb", item(Material.GOLD_BLOCK, "&bSpark Bomb"));
		items.put("TeleportBow", item(Material.BOW, "&bTeleport Bow"));
		return items;
	}

	public static Inventory getGadgetInventory(Player player)
	{
		return menu(player, "Gadgets", new ArrayList<ItemStack>(gadgetItems().values()));
	}

	public static boolean isInCooldown(UUID id)
	{
		// Reports true from addToCooldown until removeFromCooldown.
		return cooldowns.contains(id);
	}

	public static void addToCooldown(UUID id)
	{
		cooldowns.add(id);
	}

	public static void removeFromCooldown(UUID id)
	{
		cooldowns.remove(id);
	}

	/** A baby ocelot is thrown ahead and bursts a second and a half later. */
	public static void launchKittyBomb(Player player)
	{
		// The kitten spawns at the player's eyes and is thrown along their view at 1.5 times a
		// unit vector.
		final LivingEntity kitten = player.getWorld().spawnCreature(player.getEyeLocation(), EntityType.OCELOT);
		((Ageable) kitten).setBaby();
		kitten.setVelocity(player.getEyeLocation().getDirection().multiply(1.5));
		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable()
		{
			public void run()
			{
				// The burst is ten particles spread half a block each way, and the kitten is then
				// removed, so nothing is left behind.
				ParticleUtils.EXPLOSION_LARGE.display(0.5F, 0.5F, 0.5F, 0F, 10, kitten.getLocation(), 32);
				kitten.remove();
			}
		}, 30L);
	}

	/** The bursts start once the dropped block has had a second to land. */
	public static void startSparkBomb(Item item, UUID id)
	{
		// 20 ticks is one second; the timer is handed the item, the player's UUID and a starting
		// value of 0.
		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new SparkBombTimer(id, item, 0), 20L);
	}

	public static void finishSparkBombTimer(Item item, UUID id)
	{
		// Clearing the cooldown with the item's removal makes isInCooldown report false for the
		// player again.
		item.remove();
		removeFromCooldown(id);
	}

	/** The solid blocks of the 3 x 3 round the hit turn to one random clay colour for every player for five seconds. */
	public static void createPaintballSplat(Block block)
	{
		final List<Block> blocks = new ArrayList<Block>();
		for(int x = -1; x <= 1; x++)
		{
			for(int z = -1; z <= 1; z++)
			{
				// The splat spans x and z only, at the hit block's own height.
				Block splat = block.getLocation().add(x, 0, z).getBlock();
				// Any block other than AIR is painted.
				if(splat.getType() != Material.AIR)
				{
					blocks.add(splat);
				}
			}
		}
		// The whole splat gets one colour, a stained clay data value from 0 to 15.
		byte colour = (byte) new Random().nextInt(16);
		for(Player player : Bukkit.getOnlinePlayers())
		{
			for(Block splat : blocks)
			{
				// sendBlockChange changes only what each client sees. The world's blocks stay as
				// they were, and a player who joins later sees no splat.
				player.sendBlockChange(splat.getLocation(), Material.STAINED_CLAY, colour);
			}
		}
		Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable()
		{
			public void run()
			{
				for(Player player : Bukkit.getOnlinePlayers())
				{
					for(Block splat : blocks)
					{
						// After 100 ticks, five seconds, each block's current type and data are
						// sent again, which restores the view; a block changed meanwhile is shown
						// as it now is.
						player.sendBlockChange(splat.getLocation(), splat.getType(), splat.getData());
					}
				}
			}
		}, 100L);
	}

	/** Turns the stand a little every tick for as long as it exists. */
	public static void spinHologram(final ArmorStand hologram)
	{
		new BukkitRunnable()
		{
			public void run()
			{
				// Once the stand is gone, the task cancels itself.
				if(hologram.isDead())
				{
					cancel();
					return;
				}
				Location location = hologram.getLocation();
				// At 10 degrees a tick, the stand makes a full turn every 36 ticks.
				location.setYaw(location.getYaw() + 10);
				hologram.teleport(location);
			}
		}.runTaskTimer(Main.getPlugin(), 1L, 1L);
	}

	public static Inventory getParticleInventory(Player player)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		for(ParticleUtils particle : ParticleUtils.values())
		{
			// The star's name is the constant name in &b colour. ParticleListener strips the
			// colour and calls valueOf on it, so the two must stay in step.
			items.add(item(Material.NETHER_STAR, "&b" + particle.name()));
		}
		// Six particles plus Close make seven items, one row.
		items.add(item(Material.BARRIER, "&cClose"));
		return menu(player, "Particles", items);
	}

	/** Null until the player chooses one. */
	public static ParticleUtils getParticle(UUID id)
	{
		return particles.get(id);
	}

	/** Keeps the player's choice, from the menu or the command, and confirms it. */
	public static void chooseParticle(HumanEntity player, ParticleUtils particle)
	{
		// A new choice replaces the old one, while the stored colour and format stay.
		particles.put(player.getUniqueId(), particle);
		player.sendMessage(colorize("&3Particles &7>&f You now have the &l" + particle.name() + "&f particle."));
	}

	/** TRAIL until the player picks another. */
	public static Format getFormat(Player player)
	{
		Format format = formats.get(player.getUniqueId());
		// When nothing is stored, TRAIL is returned without being stored.
		return format == null ? Format.TRAIL : format;
	}

	public static void setFormat(UUID id, Format format)
	{
		formats.put(id, format);
	}

	public static Color getParticleColor(UUID id)
	{
		// Null until the player sets a colour, and without one Format.show draws REDSTONE
		// uncoloured.
		return particleColors.get(id);
	}

	public static void setParticleColor(UUID id, Color color)
	{
		particleColors.put(id, color);
	}

	/** The particle commands are for players with vip.particles; anyone else is told so. */
	public static boolean canUseParticles(CommandSender sender)
	{
		// The console fails the instanceof test even if it holds every permission.
		if(sender instanceof Player && sender.hasPermission("vip.particles"))
		{
			return true;
		}
		sender.sendMessage(colorize("&3Particles &7>&f Particles are for VIP players."));
		return false;
	}

	public static void addAchievement(Player player, Achievement achievement)
	{
		// Only sends the message; the Gamer's list is not touched here.
		player.sendMessage(colorize("&3Achievements &7>&f You earned &l" + achievement.getName() + "&f: " + achievement.getDescription()));
	}

	public static Inventory getAchievementInventory(Player player)
	{
		List<ItemStack> items = new ArrayList<ItemStack>();
		for(Achievement achievement : Achievement.values())
		{
			// An earned achievement shows as a diamond and the rest as coal, each named with
			// describe's green or grey text.
			boolean earned = getGamer(player).hasAchievement(achievement);
			items.add(item(earned ? Material.DIAMOND : Material.COAL, achievement.describe(earned)));
		}
		// Three achievements fit in one row of nine.
		return menu(player, "Achievements", items);
	}

	public static void storeAchievements(Player player)
	{
		List<String> names = new ArrayList<String>();
		// Achievements are stored by constant name, such as JOIN, not by the display name Welcome.
		for(Achievement achievement : getGamer(player).getAchievements())
		{
			names.add(achievement.name());
		}
		YamlConfiguration achievements = yaml("Achievements.yml");
		achievements.set(player.getUniqueId().toString(), names);
		save(achievements, "Achievements.yml");
	}

	/** Puts the stored achievements into the Gamer's list, with no notice. */
	public static void loadAchievements(Player player)
	{
		Gamer gamer = getGamer(player);
		for(String name : yaml("Achievements.yml").getStringList(player.getUniqueId().toString()))
		{
			// The check means a name stored twice, or already in the list, is added only once. A
			// name that matches no constant makes valueOf throw IllegalArgumentException.
			if(!gamer.hasAchievement(Achievement.valueOf(name)))
			{
				gamer.getAchievements().add(Achievement.valueOf(name));
			}
		}
	}
}
