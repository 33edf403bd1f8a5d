/*
 * Parses a JSON chat component string with BungeeCord's serializer and sends it to one player.
 */
package net.teltenia.faq;

import net.md_5.bungee.chat.ComponentSerializer;

import org.bukkit.entity.Player;

public class CraftBukkitUtils {

	public static void sendJSONText(Player player, String json) {
		player.spigot().sendMessage(ComponentSerializer.parse(json));
	}

}
