/*
 * Two static helpers send text to one player: the tab list header and footer go through
 * Utils.colorize, while the action bar is parsed as legacy text.
 */
package me.melleVio.modeHub.utils.packets;

import me.melleVio.modeHub.utils.Utils;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * Sends the tab list header and footer, and action bar messages.
 */
public class Title
{
	public static void sendTabTitle(Player player, String header, String footer)
	{
		player.setPlayerListHeaderFooter(Utils.colorize(header), Utils.colorize(footer));
	}

	public static void sendActionBar(Player player, String message)
	{
		// Section-sign codes are parsed here; & codes are not translated first.
		player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(message));
	}
}
