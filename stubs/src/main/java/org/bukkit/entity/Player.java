// Stand-in for the Bukkit API.
package org.bukkit.entity;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final String name;

	public Player(String name) {
		this.name = name;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Always false here, while in Bukkit ops and granted permissions pass.
		return false;
	}

	public Player spigot() {
		return this;
	}

	public void sendMessage(BaseComponent... components) {
		String text = "";
		for(BaseComponent component : components) {
			text += component.toLegacyText();
			if(component.getClickEvent() != null) text += " -> " + component.getClickEvent().getValue();
		}
		sendMessage(text);
	}

}
