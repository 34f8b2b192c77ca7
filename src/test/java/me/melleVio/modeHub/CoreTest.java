/*
 * JUnit tests for core hub behaviour: join setup, chat formatting, the afk and relog chat words,
 * /rank, player hiding, the scrolling sidebar, double jump, launch plates, damage and hunger rules
 * and the greeting villager. Each test starts through Hub.start, which deletes plugins/ first, so
 * the YAML files read here hold only what the plugin wrote during that test. Messages are mostly
 * compared with colours stripped.
 */
package me.melleVio.modeHub;

import static java.util.Arrays.asList;
import static me.melleVio.modeHub.Hub.fire;
import static me.melleVio.modeHub.Hub.last;
import static me.melleVio.modeHub.Hub.says;
import static me.melleVio.modeHub.Hub.strip;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerGameModeChangeEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.Test;

class CoreTest
{
	@Test
	void aJoinStoresTheRankAndShowsTheHub()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice");
		server.tick(1);
		// The join writes the rank to Ranks.yml keyed by the UUID string, with Default for a new
		// player.
		assertEquals("Default", Hub.yaml("Ranks.yml").getString(alice.getUniqueId().toString()));
		assertEquals("§4SERVERNAME HERE", alice.tabHeader);
		assertEquals("§6IP HERE", alice.tabFooter);
		assertEquals("§4StoneVale", alice.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		assertTrue(alice.getScoreboard().getEntries().contains("§c1§f/§c20"));
		List<String> lines = new ArrayList<String>();
		for(String line : Hub.yaml("config.yml").getStringList("Messages")) lines.add(strip(line));
		// The action bar text is one of config.yml's Messages; both sides are stripped so only the
		// words are compared.
		assertTrue(lines.contains(strip(alice.actionBar)));
		assertEquals("Welcome to StoneVale, Alice", last(alice));
		assertEquals(Material.EYE_OF_ENDER, alice.getInventory().getItem(8).getType());
		server.removePlayer(alice);
		// Moved while offline; the rejoin must put her back at the world spawn.
		alice.teleport(new Location(alice.getWorld(), 9, 70, 9));
		alice = server.addPlayer("Alice");
		assertEquals("Welcome back to the server, Alice!", last(alice));
		assertEquals(alice.getWorld().getSpawnLocation(), alice.getLocation());
	}

	@Test
	void chatCarriesTheRankPrefixWhileAfkAndRelogAreNotSent()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		alice.chat("50% &aof us");
		// Worked example: "50% &aof us" arrives as "§cAlice §f50percent §aof us", so % is spelled
		// out and & codes are translated.
		assertEquals("§cAlice §f50percent §aof us", bob.messages.get(bob.messages.size() - 1));
		// afk sends nothing back in chat but sends Alice 25 block changes, with glass at the two
		// checked spots.
		assertEquals(asList(), says(alice, "afk"));
		assertEquals(25, alice.blockChanges.size());
		assertEquals(Material.GLASS, alice.blockChanges.get(new Location(alice.getWorld(), 1, 64, 0)));
		assertEquals(Material.GLASS, alice.blockChanges.get(new Location(alice.getWorld(), 0, 66, 0)));
		bob.chat("relog");
		// Only a player's own relog is handled for them; Bob's word reaches Alice as plain chat.
		assertEquals("Bob relog", last(alice));
		alice.getInventory().clear();
		// Relog refills the hotbar that was just cleared, with the chest in slot 0.
		assertEquals(asList("Status > You have been \"relogged\"."), says(alice, "relog"));
		assertEquals(Material.CHEST, alice.getInventory().getItem(0).getType());
		server.tick(1);
		// Both players are still counted, so relog does not remove Alice from the server.
		assertTrue(alice.getScoreboard().getEntries().contains("§c2§f/§c20"));
	}

	@Test
	void rankReportsAndSetsRanksThatLastARestart()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		assertEquals(asList("Ranks > Bob has the Default rank."), says(alice, "/rank Bob"));
		// Setting a rank prints nothing to the sender; the restart then proves it was saved.
		assertEquals(asList(), says(alice, "/rank set VIP Bob"));
		Hub.restart(server);
		assertEquals(asList("Ranks > Bob has the VIP rank."), says(alice, "/rank Bob"));
		bob.chat("hi");
		// Bob's chat now carries the VIP prefix and name colour.
		assertEquals("§2[VIP]§aBob §fhi", alice.messages.get(alice.messages.size() - 1));
	}

	@Test
	void rankErrorsAndWrongUsesGetTheirLines()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		String usage = "/rank <player> or /rank set <rank> <player>";
		// An unknown name gets the error plus usage, a bad rank name only the error, no arguments
		// only the usage, and Bob, added without true, only the usage.
		assertEquals(asList("Ranks > That player isn't online.", usage), says(alice, "/rank Carol"));
		assertEquals(asList("Ranks > There was an error. Either that player isn't online, or you entered an invalid rank."), says(alice, "/rank set King Bob"));
		assertEquals(asList(usage), says(alice, "/rank"));
		assertEquals(asList(usage), says(bob, "/rank Alice"));
	}

	@Test
	void theEyeHidesAndThePearlShowsThePlayers()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice"), bob = server.addPlayer("Bob");
		Hub.use(alice, 8);
		// Slot 8 toggles: the eye hides others and becomes the pearl, which shows them again.
		assertFalse(alice.canSee(bob));
		assertEquals(Material.ENDER_PEARL, alice.getInventory().getItem(8).getType());
		assertEquals("Show Players (Right Click)", strip(alice.getInventory().getItem(8).getItemMeta().getDisplayName()));
		Hub.use(alice, 8);
		assertTrue(alice.canSee(bob));
		assertEquals("Status > All players have reappeared.", last(alice));
	}

	@Test
	void aLongSidebarLineScrollsAsTheClockTicks() throws Exception
	{
		Server server = Hub.start();
		YamlConfiguration board = Hub.yaml("Scoreboard.yml");
		board.set("Messages", asList("Players online: %oplayers"));
		board.set("Title", "&6Welcome to the hub of %player");
		// The config is rewritten in the plugin folder, and the restart makes the plugin read it.
		board.save(Hub.data("Scoreboard.yml"));
		Hub.restart(server);
		Player alice = server.addPlayer("Alice");
		server.tick(2);
		// Worked example: "Players online: 1" is 17 characters; after 2 ticks a 16-character
		// window starts at index 1, and 20 ticks later at index 2 with the P wrapped to the end.
		assertEquals("[layers online: 1]", alice.getScoreboard().getEntries().toString());
		// The title is cut to 16 characters, the §6 code included, so only "§6Welcome to the"
		// shows.
		assertEquals("§6Welcome to the", alice.getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		server.tick(20);
		assertEquals("[ayers online: 1P]", alice.getScoreboard().getEntries().toString());
		server.addPlayer("Bob");
		server.tick(21);
		// Bob's join changes the count, yet the old entry is replaced rather than kept beside the
		// new one.
		assertEquals(1, alice.getScoreboard().getEntries().size());
	}

	@Test
	void aFlightToggleLaunchesADoubleJumpUntilLanding()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true);
		assertTrue(alice.getAllowFlight());
		alice.setOnGround(false);
		fire(new PlayerToggleFlightEvent(alice));
		// An airborne flight toggle becomes an upward launch of 1.5 and takes flight away, so a
		// second toggle adds nothing.
		assertEquals(1.5, alice.getVelocity().getY());
		assertFalse(alice.getAllowFlight());
		alice.setVelocity(new Vector(0, 0, 0));
		fire(new PlayerToggleFlightEvent(alice));
		assertEquals(0, alice.getVelocity().getY());
		server.tick(1);
		// The tick shows a cloud particle while Alice is still in the air.
		assertEquals(Particle.CLOUD, alice.particles.get(0)[0]);
		alice.setOnGround(true);
		server.tick(1);
		// Flight is given back on the first tick after landing.
		assertTrue(alice.getAllowFlight());
		fire(new PlayerToggleFlightEvent(alice));
		assertEquals(1.5, alice.getVelocity().getY());
	}

	@Test
	void noDoubleJumpInCreativeOrWithoutThePermission()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		alice.setGameMode(GameMode.CREATIVE);
		fire(new PlayerToggleFlightEvent(alice));
		fire(new PlayerToggleFlightEvent(bob));
		// Neither creative Alice nor Bob gets a launch; the sum of both Y speeds is 0.
		assertEquals(0, alice.getVelocity().getY() + bob.getVelocity().getY());
		alice.setGameMode(GameMode.SURVIVAL);
		fire(new PlayerGameModeChangeEvent(alice));
		fire(new PlayerGameModeChangeEvent(bob));
		// A game mode change removes flight at once, and only Alice, added with true, gets it back
		// on the next tick.
		assertFalse(alice.getAllowFlight());
		server.tick(1);
		assertTrue(alice.getAllowFlight());
		assertFalse(bob.getAllowFlight());
	}

	@Test
	void aPlateOnARedstoneBlockLaunchesThePlayer()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice");
		World world = alice.getWorld();
		world.getBlockAt(3, 64, 0).setType(Material.IRON_PLATE);
		world.getBlockAt(5, 64, 0).setType(Material.IRON_PLATE);
		world.getBlockAt(3, 63, 0).setType(Material.REDSTONE_BLOCK);
		fire(new PlayerInteractEvent(alice, Action.PHYSICAL, world.getBlockAt(5, 64, 0)));
		server.tick(1);
		// A plate with no redstone block below it launches nothing.
		assertEquals(0, alice.getVelocity().getY());
		fire(new PlayerInteractEvent(alice, Action.PHYSICAL, world.getBlockAt(3, 64, 0)));
		server.tick(1);
		// The plate over the redstone block gives Y 0.5 and a horizontal push of 2 along Z.
		assertEquals(0.5, alice.getVelocity().getY());
		assertEquals(2, alice.getVelocity().getZ(), 1e-9);
	}

	@Test
	void theHubKeepsPlayersFedUnhurtByFallsAndOutOfTheirInventory()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		// A hunger drop to 3 comes back as 20.
		assertEquals(20, fire(new FoodLevelChangeEvent(bob, 3)).getFoodLevel());
		assertTrue(fire(new EntityDamageEvent(bob, DamageCause.FALL)).isCancelled());
		assertFalse(fire(new EntityDamageEvent(bob, DamageCause.ENTITY_ATTACK)).isCancelled());
		// Fall damage is cancelled but attacks are not; inventory clicks are blocked for Bob but
		// allowed for Alice.
		assertTrue(fire(new InventoryClickEvent(bob, 0)).isCancelled());
		assertFalse(fire(new InventoryClickEvent(alice, 0)).isCancelled());
	}

	@Test
	void onlyAVillagerNamedVillagerGreets()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice");
		Villager villager = alice.getWorld().spawn(alice.getLocation(), Villager.class);
		int seen = alice.messages.size();
		fire(new PlayerInteractEntityEvent(alice, villager));
		// An unnamed villager gives no message.
		assertEquals(seen, alice.messages.size());
		villager.setCustomName("VILLAGER");
		// The name VILLAGER makes the interaction cancelled and sends the greeting.
		assertTrue(fire(new PlayerInteractEntityEvent(alice, villager)).isCancelled());
		assertEquals("Villager Hey there, Alice! I hope you are enjoying your stay!", last(alice));
	}
}
