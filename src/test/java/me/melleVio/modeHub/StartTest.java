/*
 * Enables the plugin through Hub and checks that its four files are written and that the server
 * list reads Hub and Hub2, then has Alice join and checks her hotbar and her scoreboard.
 */
package me.melleVio.modeHub;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class StartTest
{
	@Test
	void enablingWritesTheFilesAndAJoiningPlayerGetsTheHotbar()
	{
		Server server = Hub.start();
		for(String name : new String[] {"config.yml", "ServerList.yml", "Scoreboard.yml", "Ranks.yml"}) assertTrue(Hub.data(name).exists(), name);
		assertEquals(Arrays.asList("Hub", "Hub2"), Hub.yaml("ServerList.yml").getStringList("ServerList"));
		Player alice = server.addPlayer("Alice");
		Material[] hotbar = new Material[9];
		// The hotbar is copied before the tick, so it must already be filled when the join
		// returns.
		for(int i = 0; i < 9; i++) hotbar[i] = Hub.type(alice.getInventory().getItem(i));
		server.tick(1);
		assertTrue(alice.getScoreboard().getEntries().contains("§cTokens"));
		assertEquals(Arrays.asList(Material.CHEST, Material.COMPASS, Material.MONSTER_EGG, null, null, null, null, null, Material.EYE_OF_ENDER), Arrays.asList(hotbar));
	}
}
