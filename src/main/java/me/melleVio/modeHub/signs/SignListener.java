/*
 * Turns & colour codes on a sign into real colours as the sign's text is written.
 */
package me.melleVio.modeHub.signs;

import me.melleVio.modeHub.Main;
import me.melleVio.modeHub.utils.Utils;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignListener implements Listener
{
	Main plugin;

	public SignListener(Main plugin)
	{
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler
	public void onSignChange(SignChangeEvent e)
	{
		// A sign has four lines, indexed 0 to 3.
		for(int i = 0; i < 4; i++)
		{
			e.setLine(i, Utils.colorize(e.getLine(i)));
		}
	}
}
