/*
 * JUnit tests for the hotbar menus: the main menu and its submenus, the server selector, the
 * wardrobe with its dye chooser, and the pets menu. Each test drives clicks through the Hub
 * helpers and checks the open inventory title, worn armour, plugin messages or spawned entities.
 */
package me.melleVio.modeHub;

import static me.melleVio.modeHub.Hub.click;
import static me.melleVio.modeHub.Hub.last;
import static me.melleVio.modeHub.Hub.title;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Ageable;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Zombie;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.Test;

class MenuTest
{
	@Test
	void theMenuOpensEachOfItsMenusAndCloses()
	{
		Player alice = Hub.start().addPlayer("Alice");
		// Each pair is the item to click and the title that should open; the barrier closes back
		// to the player's own inventory.
		String[][] menus = {{"LEATHER_HELMET", "Wardrobe"}, {"BOOK", "Achievements"}, {"NETHER_STAR", "Particles"}, {"ANVIL", "Gadgets"}, {"BARRIER", "container.inventory"}};
		for(String[] menu : menus)
		{
			Hub.use(alice, 0);
			assertEquals("Menu", title(alice));
			assertTrue(click(alice, Material.valueOf(menu[0])).isCancelled());
			assertEquals(menu[1], title(alice));
		}
	}

	@Test
	void theServerSelectorSendsConnectOnTheBungeeCordChannel() throws Exception
	{
		Player alice = Hub.start().addPlayer("Alice");
		// Slot 1 opens the Server Selector, and the interaction that opened it is cancelled.
		assertTrue(Hub.use(alice, 1).isCancelled());
		assertEquals("Server Selector", title(alice));
		Hub.fire(new InventoryClickEvent(alice, 1));
		Object[] message = alice.pluginMessages.get(0);
		assertEquals("BungeeCord", message[0]);
		DataInputStream in = new DataInputStream(new ByteArrayInputStream((byte[]) message[1]));
		// The payload is the BungeeCord Connect subchannel followed by the server name, each as
		// one writeUTF string.
		assertEquals("Connect Hub2", in.readUTF() + " " + in.readUTF());
		assertTrue(click(alice, Material.STAINED_GLASS_PANE).isCancelled());
		// Clicking the glass filler is cancelled and sends no second message.
		assertEquals(1, alice.pluginMessages.size());
	}

	static String armor(Player player)
	{
		// getArmorContents runs from boots to helmet, which sets the order in the expected
		// strings.
		return Arrays.toString(Arrays.stream(player.getInventory().getArmorContents()).map(ItemStack::getType).toArray());
	}

	@Test
	void theWardrobePutsOnDyesResetsAndCloses()
	{
		Player alice = Hub.start().addPlayer("Alice");
		Hub.use(alice, 0);
		click(alice, Material.LEATHER_HELMET);
		click(alice, Material.IRON_CHESTPLATE);
		click(alice, Material.DIAMOND_HELMET);
		// The iron chestplate and diamond helmet replace only their own slots in the leather set.
		assertEquals("[LEATHER_BOOTS, LEATHER_LEGGINGS, IRON_CHESTPLATE, DIAMOND_HELMET]", armor(alice));
		click(alice, Material.LEATHER_BOOTS);
		assertEquals("Wardrobe | Dye chooser", title(alice));
		// The dye chooser lays colours out by ordinal, so slot RED.ordinal() picks red.
		Hub.fire(new InventoryClickEvent(alice, DyeColor.RED.ordinal()));
		assertEquals("Wardrobe", title(alice));
		assertEquals("[LEATHER_BOOTS, LEATHER_LEGGINGS, IRON_CHESTPLATE, DIAMOND_HELMET]", armor(alice));
		// After dyeing, the wardrobe reopens and the boots carry red.
		assertSame(DyeColor.RED.getColor(), ((LeatherArmorMeta) alice.getInventory().getArmorContents()[0].getItemMeta()).getColor());
		click(alice, Material.REDSTONE_BLOCK);
		// The redstone block resets to full leather and closes the menu.
		assertEquals("[LEATHER_BOOTS, LEATHER_LEGGINGS, LEATHER_CHESTPLATE, LEATHER_HELMET]", armor(alice));
		assertEquals("container.inventory", title(alice));
		Hub.use(alice, 0);
		click(alice, Material.LEATHER_HELMET);
		click(alice, Material.BARRIER);
		assertEquals("container.inventory", title(alice));
	}

	@Test
	void thePetsMenuSpawnsAFollowingBabyThenSwitchesAndRemovesIt() throws Exception
	{
		Server server = Hub.start();
		Player alice = server.addPlayer("Alice");
		YamlConfiguration names = new YamlConfiguration();
		names.set(alice.getUniqueId() + ".COW", "Bessie");
		// Pet names are read on join, keyed by UUID and pet type, so Alice rejoins after the file
		// is written.
		names.save(Hub.data("PetNames.yml"));
		server.removePlayer(alice);
		alice = server.addPlayer("Alice");
		Hub.use(alice, 2);
		click(alice, Material.NAME_TAG);
		assertEquals("Pets > You must have a pet to use this.", last(alice));
		click(alice, Material.MONSTER_EGG);
		assertEquals("Pets > You now have a pet cow.", last(alice));
		Entity cow = Hub.entities(alice, EntityType.COW).get(0);
		// The pet is a baby with its age locked and a named armour stand riding it.
		assertFalse(((Ageable) cow).isAdult());
		assertTrue(((Ageable) cow).getAgeLock());
		Entity stand = cow.getPassenger();
		assertEquals("Bessie", stand.getCustomName());
		alice.teleport(new Location(alice.getWorld(), 20.5, 64, 0.5));
		server.tick(5);
		// From 20 blocks away the cow has closed to within 13 after 5 ticks.
		assertTrue(cow.getLocation().distance(alice.getLocation()) < 13);
		server.removePlayer(alice);
		alice = server.addPlayer("Alice");
		// A rejoin kills the old name stand and seats a new one.
		assertTrue(stand.isDead());
		stand = cow.getPassenger();
		assertEquals("Bessie", stand.getCustomName());
		Hub.use(alice, 2);
		Hub.fire(new InventoryClickEvent(alice, 6));
		// Slot 6 swaps the cow and its stand for a baby pig zombie at the same spot.
		assertTrue(cow.isDead() && stand.isDead());
		Entity zombie = Hub.entities(alice, EntityType.PIG_ZOMBIE).get(0);
		assertTrue(((Zombie) zombie).isBaby());
		assertEquals(cow.getLocation(), zombie.getLocation());
		server.removePlayer(alice);
		alice = server.addPlayer("Alice");
		// No name is saved for this pet type, so the join gives no naming message.
		assertFalse(alice.messages.toString().contains("named"));
		Hub.use(alice, 2);
		click(alice, Material.NAME_TAG);
		assertEquals("Error > That feature is temporarily disabled.", last(alice));
		click(alice, Material.REDSTONE_BLOCK);
		assertTrue(zombie.isDead());
		assertEquals("Pets > Your pet has been removed.", last(alice));
		alice.openInventory(Bukkit.createInventory(alice, InventoryType.ANVIL));
		// An anvil click on slot 2, the result slot, is cancelled.
		assertTrue(Hub.fire(new InventoryClickEvent(alice, 2)).isCancelled());
	}
}
