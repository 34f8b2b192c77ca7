// Stand-in for the Bukkit API (stubs/): the player uses the item in hand, or steps on a block.
package org.bukkit.event.player;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent extends PlayerEvent implements Cancellable
{
	final Action action;
	final Block block;

	public PlayerInteractEvent(Player player, Action action, Block clickedBlock)
	{
		super(player);
		this.action = action;
		block = clickedBlock;
	}

	public Action getAction() { return action; }
	public Block getClickedBlock() { return block; }
}
