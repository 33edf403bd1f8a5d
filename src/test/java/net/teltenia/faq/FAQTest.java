/*
 * Runs the FAQ plug-in in the stub server, feeding console lines through standard input and
 * checking the printed text and the files under plugins/FAQ. Lines starting with @name come from
 * that player and the rest from the console. The plug-in must write both files when it is enabled,
 * because run rewrites them once the first input is used up.
 */
package net.teltenia.faq;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.io.SequenceInputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Bukkit;
import org.junit.Before;
import org.junit.Test;

public class FAQTest {

	private final Path config = Path.of("plugins/FAQ/config.yml");
	private final Path messages = Path.of("plugins/FAQ/Messages.yml");

	@Before
	public void removeFolder() throws IOException {
		Files.deleteIfExists(config);
		Files.deleteIfExists(messages);
		// The folder goes last because deleteIfExists throws on a directory that still holds
		// files.
		Files.deleteIfExists(config.getParent());
	}

	// edits both files between the lines and the lines after
	private String run(String lines, String after) throws Exception {
		System.setIn(new SequenceInputStream(new ByteArrayInputStream(lines.getBytes()), new InputStream() {
			InputStream rest;

			public int read() throws IOException {
				if(rest == null) {
					// Worked case: a question containing join then reads edit, and successfuly
					// becomes anew, which the reload test looks for.
					Files.writeString(config, Files.readString(config).replace("join", "edit"));
					Files.writeString(messages, Files.readString(messages).replace("successfuly", "anew"));
					rest = new ByteArrayInputStream(after.getBytes());
				}
				return rest.read();
			}
		}));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(null);
		return out.toString("UTF-8");
	}

	private void assertHas(String text, String... parts) {
		for(String part : parts) assertTrue(text, text.contains(part));
	}

	@Test
	public void startWritesDefaultsAndKeepsEdits() throws Exception {
		run("", "");
		assertHas(Files.readString(config) + Files.readString(messages), "answer: Say", "WrongUsage: '&cWrong");
		// A second start must keep a config the user replaced instead of writing the defaults
		// back.
		Files.writeString(config, "mine");
		run("", "");
		assertHas(Files.readString(config), "mine");
	}

	@Test
	public void listForPlayerOnly() throws Exception {
		run("", "");
		// A backslash in a question must reach the clickable list unchanged, printed as C:\? with
		// the click command /faq 1.
		Files.writeString(config, Files.readString(config).replace("edit", "C:\\"));
		assertHas(run("@Steve faq\nfaq\n", ""), "[Steve] \u00a77-", "C:\\? -> /faq 1\n", "\u00a76Where are the rules? -> /faq 2", "Click on a question", "\n\u00a7cThis Command is only");
	}

	@Test
	public void entryAndWrongIds() throws Exception {
		// The answer's second line has no [Steve] prefix, so both lines are sent as one message.
		assertHas(run("@Steve faq 2\n@Steve faq 9\n@Steve faq a b\n", ""), "\u00a76Where are the rules?\n[Steve] \u00a7aType /rules.\nRead them all.", "[Steve] \u00a7cNo entry found", "[Steve] \u00a7cWrong Usage");
	}

	@Test
	public void reloadByConsoleOnly() throws Exception {
		// The files change only after the player's lines, so the edited text appears only after
		// the console's reload.
		assertHas(run("@Steve faqreload\n@Steve faq 1\n", "faqreload\n@Steve faq 1\n"), "[Steve] \u00a7cYou don't", "\u00a7aConfig anew reloaded", "How do I edit?");
	}

}
