// Stand-in for the Bukkit API (stubs/): the lines of a sign being written.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class SignChangeEvent extends Event implements Cancellable
{
	final String[] lines;

	public SignChangeEvent(Block sign, Player player, String[] lines) { this.lines = lines; }

	public String getLine(int index) { return lines[index]; }
	public void setLine(int index, String line) { lines[index] = line; }
}
