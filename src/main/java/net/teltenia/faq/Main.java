/*
 * Plugin entry point that keeps a static reference to itself for the command executors. On enable
 * it writes config.yml from the jar if it is missing, and loads Messages.yml, creating it with
 * default messages on first run. It then binds both commands to their executors and logs the time
 * taken. Messages are read through the public cfg field, so it must be loaded before any command
 * runs.
 */
package net.teltenia.faq;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;

import org.apache.commons.lang.Validate;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main instance;
	public File file;
	public FileConfiguration cfg;
	
	@Override
	public void onEnable() {
		long currentTimeMillisStart = System.currentTimeMillis();
		
		// Set first, because the executors reach the plugin only through getInstance.
		instance = this;
		log(Level.INFO, " Enabling FAQ System");
		saveDefaultConfig();
		// Resolved against the working directory, not getDataFolder; if the file exists, its
		// loaded contents are kept unchanged.
		file = new File("plugins" + File.separator + "FAQ/Messages.yml");
        cfg = YamlConfiguration.loadConfiguration(file);
        if (!file.exists()) {
            try {
                file.createNewFile();
                cfg.set("WrongUsage", "&cWrong Usage: /faq");
                cfg.set("NoEntryFound", "&cNo entry found with this ID");
                cfg.set("NoPlayer", "&cThis Command is only for Players");
                cfg.set("NoPermission", "&cYou don't have enough permissions");
                cfg.set("ConfigReloaded", "&aConfig successfuly reloaded");
                cfg.set("FAQHeader", "&7------------------------- &aFAQ &7-------------------------");
                cfg.set("FAQFooter", "&7----------------- &aClick on a question &7-----------------");
                cfg.set("QuestionFormat1", "&a-&r ");
                cfg.set("QuestionFormat2", "&6");
                cfg.set("AnswerFormat", "&a");
                cfg.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
		getCommand("faq").setExecutor(new FAQCommand());
		getCommand("faqreload").setExecutor(new FAQReload());
		
		long timeTook = System.currentTimeMillis() - currentTimeMillisStart;
		log(Level.INFO, "Enabling took " + timeTook + " milliseconds");
		super.onEnable();
	}
	
	@Override
	public void onDisable() {
		super.onDisable();
	}
	
	public void log(Level level, String msg) {
		Validate.notNull(level);
		Validate.notNull(msg);
		getLogger().log(level, msg);
	}

	/**
	 * Loads the named file into a new configuration, using a file under the data folder when file
	 * is null, and attaches defaults from the jar resource of the same name if there is one.
	 */
	public void reloadConfig(String config, File file, FileConfiguration cfg) {
	    if (file == null) {
	    file = new File(getDataFolder(), config);
	    }
	    cfg = YamlConfiguration.loadConfiguration(file);
	    // Look for defaults in the jar
	    InputStream defConfigStream = getResource(config);
	    if (defConfigStream != null) {
	        @SuppressWarnings("deprecation")
	        YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
	        cfg.setDefaults(defConfig);
	    }
	}
	
	public static Main getInstance() {
		return instance;
	}

}
