// Stand-in for the Bukkit API (stubs/).
package org.bukkit.event.player;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class PlayerInteractEntityEvent extends PlayerEvent implements Cancellable
{
	final Entity clicked;

	public PlayerInteractEntityEvent(Player player, Entity clicked)
	{
		super(player);
		this.clicked = clicked;
	}

	public Entity getRightClicked() { return clicked; }
}
