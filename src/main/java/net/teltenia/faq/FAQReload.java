/*
 * For senders holding faq.reload, reloads the configuration, then disables and re-enables the
 * plugin named FAQ. This makes onEnable run again and read Messages.yml back into Main's shared
 * fields before the confirmation is sent.
 */
package net.teltenia.faq;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class FAQReload implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!sender.hasPermission("faq.reload")) {
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("NoPermission")));
			return true;
		}
		if(args.length == 0) {
			Main.getInstance().reloadConfig();
			Main.getInstance().reloadConfig("Messages.yml", Main.getInstance().file, Main.getInstance().cfg);
			
			Plugin p = Bukkit.getServer().getPluginManager().getPlugin("FAQ");
			Bukkit.getServer().getPluginManager().disablePlugin(p);
			Bukkit.getServer().getPluginManager().enablePlugin(p);
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("ConfigReloaded")));
			return true;
		}
		// Any arguments are ignored without a message.
		return true;
	}

}
