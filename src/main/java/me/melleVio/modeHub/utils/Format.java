package me.melleVio.modeHub.utils;

import me.melleVio.modeHub.utils.packets.ParticleUtils;

import org.bukkit.Color;
import org.bukkit.Location;
import org.bukkit.entity.Player;

/**
 * The shapes in which MainTimer shows a player's particle.
 */
public enum Format
{
	TRAIL
	{
		public void run(Player player)
		{
			show(player, player.getLocation().add(0, 0.1, 0));
		}
	},
	HALO
	{
		public void run(Player player)
		{
			for(int i = 0; i < 8; i++)
			{
				show(player, player.getLocation().add(Math.cos(i * Math.PI / 4) * 0.5, 2.2, Math.sin(i * Math.PI / 4) * 0.5));
			}
		}
	};

	public abstract void run(Player player);

	/** A coloured REDSTONE is sent with a count of zero, so its offsets are read as the colour. */
	static void show(Player player, Location location)
	{
		ParticleUtils particle = Utils.getParticle(player.getUniqueId());
		Color color = Utils.getParticleColor(player.getUniqueId());
		if(particle == ParticleUtils.REDSTONE && color != null)
		{
			particle.display(color.getRed() / 255F, color.getGreen() / 255F, color.getBlue() / 255F, 1F, 0, location, 32);
		}
		else
		{
			particle.display(0F, 0F, 0F, 0F, 1, location, 32);
		}
	}
}
