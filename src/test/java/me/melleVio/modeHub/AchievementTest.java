/*
 * JUnit tests for achievements, the sidebar player count, signs, /spawn and /help, each starting a
 * new server through Hub.start. The first test earns achievements by joining, chatting and double
 * jumping, and browses them through the menu and /achievement. It then checks that after a
 * shutdown and reload they are kept and not granted a second time.
 */
package me.melleVio.modeHub;

import static java.util.Arrays.asList;
import static me.melleVio.modeHub.Hub.says;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerToggleFlightEvent;
import org.junit.jupiter.api.Test;

class AchievementTest
{
	/**
	 * /achievement lists these lines in this order, whoever the target is.
	 */
	static final String JOIN = "Welcome - Join the hub.", JUMP = "Sky High - Double jump.", CHAT = "Hello World - Send your first chat line.";

	@Test
	void achievementsAreEarnedOnceShownListedAndKept()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		assertEquals("Achievements > You earned Welcome: Join the hub.", Hub.strip(alice.messages.get(0)));
		// The first chat line earns Hello World before the line itself is relayed; the second line
		// earns nothing.
		assertEquals(asList("Achievements > You earned Hello World: Send your first chat line.", "Alice hi"), says(alice, "hi"));
		assertEquals(asList("Alice hi"), says(alice, "hi"));
		// Double jump only fires while airborne, so the ground flag is cleared first.
		alice.setOnGround(false);
		Hub.fire(new PlayerToggleFlightEvent(alice));
		assertEquals("Achievements > You earned Sky High: Double jump.", Hub.last(alice));
		Hub.use(alice, 0);
		Hub.click(alice, Material.BOOK);
		assertEquals("Achievements", Hub.title(alice));
		assertTrue(Hub.click(alice, Material.DIAMOND).isCancelled());
		// Bob has only joined, so he holds 1 of 3.
		assertEquals(asList("Achievements > Bob has earned 1 of 3 achievements.", JOIN, JUMP, CHAT), says(alice, "/achievement Bob"));
		// Size minus 2 is JUMP in the JOIN, JUMP, CHAT list; Bob lacks it, and it is shown with
		// the §8 colour code.
		assertTrue(alice.messages.get(alice.messages.size() - 2).startsWith("§8Sky High"));
		server.removePlayer(alice);
		alice = server.addPlayer("Alice", true);
		// A rejoin gets only the welcome-back line and no repeat achievement.
		assertEquals(asList("§eWelcome back to the server, §6Alice§e!"), alice.messages);
		server.shutdown();
		server.removePlayer(alice);
		server.removePlayer(bob);
		// Both players leave before the reload, so the join after it starts from saved data.
		server.loadPlugin();
		alice = server.addPlayer("Alice", true);
		// A single message means the reloaded plugin granted nothing again.
		assertEquals(1, alice.messages.size());
		assertEquals(asList("Achievements > Alice has earned 3 of 3 achievements.", JOIN, JUMP, CHAT), says(alice, "/achievement"));
		assertEquals(asList("Achievements > That player isn't online."), says(alice, "/achievement Bob"));
		Hub.restart(server);
		assertEquals("Achievements > Alice has earned 3 of 3 achievements.", says(alice, "/achievement").get(0));
		assertEquals(asList("Alice hi"), says(alice, "hi"));
		Hub.use(alice, 2);
		Hub.click(alice, Material.MONSTER_EGG);
		assertEquals("Pets > You now have a pet cow.", Hub.last(alice));
	}

	@Test
	void theSidebarCountsThePlayersLeftAfterAQuit()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice"), bob = server.addPlayer("Bob");
		server.tick(1);
		// The entry reads online over 20 in §c and §f colours, and drops from 2 to 1 on the tick
		// after Bob quits.
		assertTrue(alice.getScoreboard().getEntries().contains("§c2§f/§c20"));
		server.removePlayer(bob);
		server.tick(1);
		assertTrue(alice.getScoreboard().getEntries().contains("§c1§f/§c20"));
	}

	@Test
	void signsTakeColoursSpawnTakesYouBackAndHelpListsTheCommands()
	{
		Player alice = Hub.start().addPlayer("Alice");
		SignChangeEvent sign = Hub.fire(new SignChangeEvent(alice.getWorld().getBlockAt(0, 64, 2), alice, new String[] {"&aHub", "", "&lGo", ""}));
		assertEquals("§aHub §lGo", sign.getLine(0) + sign.getLine(1) + " " + sign.getLine(2));
		alice.teleport(new Location(alice.getWorld(), 40, 80, 40));
		assertEquals(asList("Spawn > You have been teleported to spawn."), says(alice, "/spawn"));
		assertEquals(alice.getWorld().getSpawnLocation(), alice.getLocation());
		assertEquals(9, says(alice, "/help").size());
		assertTrue(says(alice, "/help").contains("/spawn - Takes you to spawn."));
	}
}
