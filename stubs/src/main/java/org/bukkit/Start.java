// Stand-in host (stubs/): starts the stand-in server with the plugin and one op player who types standard input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.entity.Player;

public class Start
{
	public static void main(String[] args) throws IOException
	{
		Server server = new Server();
		server.loadPlugin();
		Player player = server.addPlayer(args.length > 0 ? args[0] : "Player", true);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine())
		{
			player.chat(line);
			server.tick(20);
		}
		server.shutdown();
	}
}
