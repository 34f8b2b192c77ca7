// Stand-in for the Bukkit API (stubs/): hands on to BungeeCord's ChatColor.
package org.bukkit;

public final class ChatColor
{
	public static final char COLOR_CHAR = '\u00A7';

	public static String stripColor(String text) { return net.md_5.bungee.api.ChatColor.stripColor(text); }
	public static String translateAlternateColorCodes(char code, String text) { return net.md_5.bungee.api.ChatColor.translateAlternateColorCodes(code, text); }
}
