/*
 * JUnit tests for player particles chosen by menu or by /particle, /format and /particlecolor,
 * checking what is shown around VIP players and the error line for each bad input.
 */
package me.melleVio.modeHub;

import static java.util.Arrays.asList;
import static me.melleVio.modeHub.Hub.says;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.junit.jupiter.api.Test;

class ParticleTest
{
	@Test
	void aParticleChosenInTheMenuIsShownRoundAVipOnly()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		bob.teleport(new Location(bob.getWorld(), 100, 64, 0));
		for(Player player : new Player[] {alice, bob})
		{
			Hub.use(player, 0);
			Hub.click(player, Material.NETHER_STAR);
			assertTrue(Hub.fire(new InventoryClickEvent(player, 2)).isCancelled());
			assertEquals("Particles > You now have the FLAME particle.", Hub.last(player));
		}
		server.tick(5);
		Object[] shown = alice.particles.get(0);
		assertEquals(Particle.FLAME, shown[0]);
		// The default shape places the flame at y 64.1.
		assertEquals(64.1, ((Location) shown[1]).getY(), 1e-9);
		// Both players got the same confirmation, yet Bob is shown no particles.
		assertEquals(0, bob.particles.size());
	}

	@Test
	void theCommandsChooseTheParticleItsShapeAndColour()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true);
		assertEquals(asList("Particles > You now have the REDSTONE particle."), says(alice, "/particle redstone"));
		says(alice, "/format halo");
		says(alice, "/particlecolor 255 0 255");
		server.tick(5);
		// The halo shows 8 particles at y 66.2.
		assertEquals(8, alice.particles.size());
		Object[] shown = alice.particles.get(0);
		assertEquals(66.2, ((Location) shown[1]).getY(), 1e-9);
		shown[1] = null;
		// Worked example: colour 255 0 255 becomes offsets 1.0, 0.0, 1.0 by dividing each by 255,
		// sent with count 0 and extra 1.0 so the offsets act as the colour.
		assertEquals(asList(Particle.REDSTONE, null, 0, 1.0, 0.0, 1.0, 1.0), asList(shown));
	}

	@Test
	void wrongNamesNumbersAndPlayersGetTheirErrorLines()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		assertEquals(asList("Particles > There is no particle called sparkles."), says(alice, "/particle sparkles"));
		assertEquals(asList("Particles > There is no format called square."), says(alice, "/format square"));
		assertEquals(asList("Particles > A colour is three numbers from 0 to 255."), says(alice, "/particlecolor 300 0 0"));
		// Out-of-range values and non-numbers share one error, while a missing number gets the
		// usage line.
		assertEquals(asList("Particles > A colour is three numbers from 0 to 255."), says(alice, "/particlecolor red 0 0"));
		assertEquals(asList("/particlecolor <red> <green> <blue>"), says(alice, "/particlecolor 1 2"));
		// Bob is not VIP, so even a valid particle name is refused.
		assertEquals(asList("Particles > Particles are for VIP players."), says(bob, "/particle flame"));
	}
}
