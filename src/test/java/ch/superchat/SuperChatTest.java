/*
 * Drives the plug-in end to end through Server.main: each test feeds action lines on standard
 * input (join with permissions, quit, chat, or a command), captures standard output and checks
 * what each player got, printed as "[Name] message". The temporary folder is the plugins folder,
 * so every run starts without a config.yml.
 */
package ch.superchat;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

public class SuperChatTest {

	/**
	 * Prefix the default config yields once its & codes are translated; editing the config changes
	 * it.
	 */
	private static final String PREFIX = "§8[§9SuperChat§8] ";

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	// Runs the plug-in in the stand-in server; first is read after onEnable
	private String run(InputStream first, String... lines) throws Exception {
		PrintStream stdout = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Lines joined with "\n" each become one action line, read only after first is used up.
		System.setIn(new SequenceInputStream(first, new ByteArrayInputStream(String.join("\n", lines).getBytes())));
		System.setOut(new PrintStream(out, true));
		try {
			Server.main(new String[] { plugins.getRoot().getPath() });
		} finally {
			System.setOut(stdout);
		}
		return out.toString();
	}

	private String run(String... lines) throws Exception {
		return run(InputStream.nullInputStream(), lines);
	}

	private Path config() {
		return plugins.getRoot().toPath().resolve("SuperChat/config.yml");
	}

	private static long count(String out, String line) {
		// Counts exact whole lines only, so "[Alice] " matches her empty lines but none of her
		// other messages.
		return out.lines().filter(line::equals).count();
	}

	@Test
	public void enableWritesDefaultConfig() throws Exception {
		run();
		// Compares parsed YAML, so layout or comments may differ as long as the saved values equal
		// the bundled defaults.
		assertEquals(new Yaml().load(getClass().getResourceAsStream("/config.yml")), (Object) new Yaml().load(Files.readString(config())));
	}

	@Test
	public void infoAndHelp() throws Exception {
		String out = run("join Alice", "Alice /sp", "Alice /superchat help");
		assertTrue(out.contains("[Alice] §7- §9Version: §31.0.0"));
		assertTrue(out.contains("[Alice] §7- §3/cc §7|§b Cleart den Chat"));
	}

	@Test
	public void reloadReadsEditedConfig() throws Exception {
		InputStream edit = new InputStream() {
			// Called on the first read of standard input, after onEnable has saved config.yml; it
			// edits the prefix in the file and returns -1 so reading moves on to the action lines,
			// leaving the plug-in's loaded config stale until /sp reload.
			public int read() throws IOException {
				Files.writeString(config(), Files.readString(config()).replace("&9SuperChat", "&9Neu"));
				return -1;
			}
		};
		String out = run(edit, "join Alice superchat.reload", "join Bob", "Bob /sp reload", "Alice /sp x", "Alice /sp reload", "Alice /sp x");
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDazu hast du keine Rechte!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§cFalsche Eingabe!"));
		assertTrue(out.contains("[Alice] " + PREFIX + "§aDie Config wurde erfolgreich reloaded!"));
		assertTrue(out.contains("[Alice] §8[§9Neu§8] §cFalsche Eingabe!"));
	}

	@Test
	public void chatClear() throws Exception {
		String out = run("join Alice lobby.cc", "join Bob", "Bob /cc");
		assertTrue(out.contains("[Bob] " + PREFIX + "§cDazu hast du keine Rechte!"));
		// Bob lacks lobby.cc, so nothing is cleared and Alice gets no empty line.
		assertEquals(0, count(out, "[Alice] "));
		out = run("join Alice lobby.cc", "join Bob", "Alice /cc");
		// Exact number of empty lines Bob must receive from one clear.
		assertEquals(105, count(out, "[Bob] "));
		assertTrue(out.contains("[Bob] " + PREFIX + "§7Der Chat wurde geleert!"));
	}

	@Test
	public void chatFormatByRank() throws Exception {
		// Alice holds both youtuber and owner yet must show as Owner; the % in her message checks
		// that chat text survives String.format.
		String out = run("join Alice superchat.youtuber superchat.owner", "join Bob superchat.builder", "join Carl",
				"Alice 100% sicher", "Bob hallo", "Carl hi");
		assertTrue(out.contains("[Carl] §4Owner §8| §4Alice §8§l>> §7100% sicher\n"));
		assertTrue(out.contains("[Carl] §eBuilder §8| §eBob §8§l>> §7hallo"));
		assertTrue(out.contains("[Carl] §7Carl §8§l>> §7hi"));
	}

	@Test
	public void joinAndQuitMessages() throws Exception {
		String out = run("join Alice", "join Bob", "quit Bob");
		// Bob is online when his own join broadcast goes out, so his spacer comes first, then
		// Alice's copy of the message.
		assertTrue(out.contains("[Bob] §1\n[Alice] §8[§a+§8] §7Bob hat den Server betreten.\n"));
		assertTrue(out.contains("[Bob] §1\n[Alice] §8[§c-§8] §7Bob hat den Server verlassen.\n"));
		// The server's default join and quit texts must be suppressed.
		assertFalse(out.contains("the game"));
	}

	@Test
	public void refusalsAndWrongInput() throws Exception {
		String out = run("join Alice", "console /sp", "console /cc", "Alice /sp help me");
		// Both console commands are refused; console output carries no "[Name] " prefix.
		assertEquals(2, count(out, "[SuperChat] Dieser command kannst du nur als Spieler ausfuehren!"));
		// An extra argument after help counts as wrong input.
		assertTrue(out.contains("[Alice] " + PREFIX + "§cFalsche Eingabe!"));
	}
}
