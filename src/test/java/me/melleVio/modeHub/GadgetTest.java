/*
 * JUnit tests for the gadgets, each picked through the menu helper and then used from hotbar slot
 * 7. They check what each gadget spawns or shows, how many server ticks it lasts, and the cooldown
 * that refuses a second use.
 */
package me.melleVio.modeHub;

import static me.melleVio.modeHub.Hub.entities;
import static me.melleVio.modeHub.Hub.last;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.junit.jupiter.api.Test;

class GadgetTest
{
	/** Picks the gadget in the Gadgets menu and uses it from slot 7. */
	static void use(Player player, Material gadget)
	{
		Hub.use(player, 0);
		// Slot 0 opens the menu, the anvil opens Gadgets, and picking a gadget closes it and puts
		// the gadget in slot 7.
		Hub.click(player, Material.ANVIL);
		Hub.click(player, gadget);
		Hub.use(player, 7);
	}

	@Test
	void aPickedGadgetLandsInSlotSevenAndTheBowBringsAnArrow()
	{
		Player alice = Hub.start().addPlayer("Alice");
		use(alice, Material.BOW);
		assertEquals("container.inventory", Hub.title(alice));
		assertEquals(Material.BOW, alice.getInventory().getItem(7).getType());
		// The bow also brings an arrow into slot 9, the first storage slot, and picking another
		// gadget takes it away.
		assertEquals(Material.ARROW, alice.getInventory().getItem(9).getType());
		use(alice, Material.WOOD_DOOR);
		assertEquals("Gadgets > That feature is coming soon.", last(alice));
		assertEquals(Material.AIR, alice.getInventory().getItem(9).getType());
	}

	@Test
	void aPaintballSplatsTheBlocksItHitsUntilItsCooldownEnds()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice");
		World world = alice.getWorld();
		world.getBlockAt(0, 60, 0).setType(Material.STONE);
		use(alice, Material.WOOD_HOE);
		Entity ball = entities(alice, EntityType.SNOWBALL).get(0);
		Hub.use(alice, 7);
		// A second use while the snowball is out is refused with the cooldown line.
		assertEquals("Gadgets > Your gadgets are in COOLDOWN.", last(alice));
		// Placed just over the stone at y 60, so the hit lands on that block.
		ball.teleport(new Location(world, 0.5, 61.2, 0.5));
		Hub.fire(new ProjectileHitEvent((Projectile) ball));
		// The splat reaches Alice only as block changes, all of stained clay.
		assertEquals(Arrays.asList(Material.STAINED_CLAY), Arrays.asList(alice.blockChanges.values().toArray()));
		server.tick(100);
		// After 100 ticks the stone is sent back and the cooldown has ended, so a new ball flies.
		assertEquals(Material.STONE, alice.blockChanges.get(new Location(world, 0, 60, 0)));
		Hub.use(alice, 7);
		assertEquals(2, entities(alice, EntityType.SNOWBALL).size());
	}

	@Test
	void aGrenadeFliesUntilItHitsSomeone()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice"), bob = server.addPlayer("Bob");
		World world = alice.getWorld();
		// Yaw -90 faces along +X, so Bob at x 5.5 stands in the flight path.
		alice.teleport(new Location(world, 0.5, 64, 0.5, -90, 0));
		bob.teleport(new Location(world, 5.5, 65, 0.5));
		use(alice, Material.BLAZE_ROD);
		server.tick(5);
		// After 5 ticks index 4 is a spark, and the sixth tick hits Bob.
		assertEquals(Particle.FIREWORKS_SPARK, alice.particles.get(4)[0]);
		server.tick(1);
		assertEquals("Grenade Launcher > You hit Bob", last(alice));
		// With Bob moved out of the path, a later grenade runs out, after which no more particles
		// appear.
		bob.teleport(new Location(world, 0.5, 64, 50.5));
		server.tick(40);
		Hub.use(alice, 7);
		server.tick(100);
		int shown = alice.particles.size();
		server.tick(1);
		assertEquals(shown, alice.particles.size());
	}

	@Test
	void theFlamethrowerKittyBombAndDiamondsShowThenGo()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice");
		use(alice, Material.BLAZE_POWDER);
		// The flamethrower shows 10 flame particles at once.
		assertEquals(10, alice.particles.size());
		assertEquals(Particle.FLAME, alice.particles.get(9)[0]);
		use(alice, Material.STICK);
		Entity kitten = entities(alice, EntityType.OCELOT).get(0);
		server.tick(30);
		// The kitten dies within 30 ticks with a large explosion as particle 10.
		assertTrue(kitten.isDead());
		assertEquals(Particle.EXPLOSION_LARGE, alice.particles.get(10)[0]);
		server.tick(10);
		use(alice, Material.DIAMOND);
		assertEquals(10, entities(alice, EntityType.DROPPED_ITEM).size());
		server.tick(200);
		// The 10 dropped diamonds are all gone within 200 ticks.
		assertEquals(0, entities(alice, EntityType.DROPPED_ITEM).size());
	}

	@Test
	void theJumpWorksFromTheGroundOnly()
	{
		Player alice = Hub.start().addPlayer("Alice");
		alice.setOnGround(false);
		use(alice, Material.TRIPWIRE_HOOK);
		// In the air the jump does nothing; on the ground it gives Y 1.
		assertEquals(0, alice.getVelocity().getY());
		alice.setOnGround(true);
		Hub.use(alice, 7);
		assertEquals(1, alice.getVelocity().getY());
	}

	@Test
	void theSparkBombBurstsThenGoes()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice");
		use(alice, Material.GOLD_BLOCK);
		Item bomb = (Item) entities(alice, EntityType.DROPPED_ITEM).get(0);
		assertEquals("Spark Bomb", Hub.strip(bomb.getCustomName()));
		server.tick(20);
		// Twenty ticks in, one firework is out; by 116 ticks the bomb and firework are gone and a
		// new bomb can be dropped.
		assertEquals(1, entities(alice, EntityType.FIREWORK).size());
		server.tick(96);
		assertTrue(bomb.isDead());
		assertEquals(0, entities(alice, EntityType.FIREWORK).size());
		Hub.use(alice, 7);
		assertEquals(1, entities(alice, EntityType.DROPPED_ITEM).size());
	}

	@Test
	void theTeleportBowTakesTheShooterToTheArrow()
	{
		Player alice = Hub.start().addPlayer("Alice");
		use(alice, Material.BOW);
		Arrow arrow = alice.getWorld().spawn(alice.getEyeLocation(), Arrow.class);
		arrow.setShooter(alice);
		Hub.fire(new ProjectileLaunchEvent(arrow));
		// Launching while the bow gadget is held names the arrow TeleportArrow.
		assertEquals("TeleportArrow", arrow.getCustomName());
		arrow.teleport(new Location(alice.getWorld(), 10.5, 64, 3.5));
		Hub.fire(new ProjectileHitEvent(arrow));
		// The hit moves Alice to the arrow, removes it and returns an arrow to slot 9.
		assertEquals(arrow.getLocation(), alice.getLocation());
		assertTrue(arrow.isDead());
		assertEquals(Material.ARROW, alice.getInventory().getItem(9).getType());
	}

	@Test
	void theHologramNamesItselfAndSpinsWithDashS()
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice", true), bob = server.addPlayer("Bob");
		bob.chat("/hologram Hi");
		alice.chat("/hologram");
		alice.chat("/hologram &aHi -s");
		alice.chat("/hologram a -s b");
		alice.chat("/hologram Still here");
		server.tick(2);
		String holograms = "";
		for(Entity stand : entities(alice, EntityType.ARMOR_STAND))
		{
			holograms += stand.getCustomName() + " " + stand.getLocation().getYaw() + " " + ((ArmorStand) stand).isVisible() + ", ";
		}
		// Bob makes no stand and a bare /hologram makes none; -s is cut from anywhere in the text
		// and turns the stand to yaw 20 within 2 ticks, while every stand stays invisible.
		assertEquals("§aHi 20.0 false, a b 20.0 false, Still here 0.0 false, ", holograms);
		// The first stand sits at y 63.4.
		assertEquals(63.4, entities(alice, EntityType.ARMOR_STAND).get(0).getLocation().getY(), 1e-9);
	}
}
