/*
 * Serves an FAQ from config.yml, where each top-level key is an entry id that holds question and
 * answer strings. With no arguments, a player gets a header, one clickable line per entry and a
 * footer. Clicking a line runs /faq with that id, which takes the one-argument branch and prints
 * the question and answer to any sender. Message texts come from the Messages.yml configuration
 * held by Main.
 */
package net.teltenia.faq;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FAQCommand implements CommandExecutor {
	
	/**
	 * Chat JSON template in which %question% and %id% are filled for each entry, so a click runs
	 * /faq <id>.
	 */
	private final String JSON = "[\"\",{\"text\":\"%question%\",\"clickEvent\":{\"action\":\"run_command\",\"value\":\"/faq %id%\"}}]";

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player player = null;
		if(sender instanceof Player) player = (Player) sender;
		// The list is sent as clickable JSON, so a console sender only gets the NoPlayer message.
		if(args.length == 0) { // /faq
			if(player == null) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("NoPlayer")));
				return true;
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("FAQHeader")));
			for(String id : Main.getInstance().getConfig().getKeys(false)) {
				String question = Main.getInstance().getConfig().getString(id + ".question");
				// Backslashes are doubled before quotes are escaped, so a quote in a question
				// cannot end the JSON text string early; the reverse order would double the
				// backslashes just added.
				question = question.replace("\\", "\\\\").replace("\"", "\\\"");
				question = ChatColor.translateAlternateColorCodes('&', question);
				question = question.replace("%n%", "\n");
				question = ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("QuestionFormat1") + question);
				CraftBukkitUtils.sendJSONText(player, JSON.replace("%question%", question).replace("%id%", id));
			}
			player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("FAQFooter")));
			return true;
		} else if(args.length == 1) {
			if(!Main.getInstance().getConfig().contains(args[0])){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("NoEntryFound")));
				return true;
			}
			String question = Main.getInstance().getConfig().getString(args[0] + ".question");
			question = ChatColor.translateAlternateColorCodes('&', question);
			question = question.replace("%n%", "\n");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("QuestionFormat2") + question));
			String answer = Main.getInstance().getConfig().getString(args[0] + ".answer");
			answer = ChatColor.translateAlternateColorCodes('&', answer);
			answer = answer.replace("%n%", "\n");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("AnswerFormat") + answer));
			return true;
		}
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().cfg.getString("WrongUsage")));
		return true;
	}

}
