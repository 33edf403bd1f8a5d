// Stand-in for the Minecraft server: loads the plug-in of plugin.yml and runs console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit implements CommandSender {

	private static final Bukkit server = new Bukkit();
	private JavaPlugin plugin;

	public static Bukkit getServer() {
		return server;
	}

	/**
	 * The server stands in as its own plugin manager here, while Bukkit returns a separate
	 * PluginManager.
	 */
	public Bukkit getPluginManager() {
		return this;
	}

	public Plugin getPlugin(String name) {
		return plugin.getName().equals(name) ? plugin : null;
	}

	public void enablePlugin(Plugin plugin) {
		// Only onEnable is called here, whereas Bukkit's plugin manager also marks the plugin
		// enabled and fires a PluginEnableEvent.
		plugin.onEnable();
	}

	public void disablePlugin(Plugin plugin) {
		plugin.onDisable();
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public static void main(String[] args) throws Exception {
		String main = YamlConfiguration.loadConfiguration(Bukkit.class.getResourceAsStream("/plugin.yml")).getString("main");
		server.plugin = (JavaPlugin) Class.forName(main).getConstructor().newInstance();
		server.enablePlugin(server.plugin);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null && !line.equals("stop");) {
			CommandSender sender = line.startsWith("@") ? new Player(line.substring(1).split(" ")[0]) : server;
			String[] words = line.replaceFirst("^@\\S*", "").trim().split(" +");
			Command command = server.plugin.getCommand(words[0]);
			if(command == null) System.out.println("Unknown command: " + words[0]);
			else command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		}
		server.disablePlugin(server.plugin);
	}

}
