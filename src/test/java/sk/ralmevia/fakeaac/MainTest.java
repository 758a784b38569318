package sk.ralmevia.fakeaac;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

/** Each job of the plug-in, typed by players and the console on the stand-in server. */
public class MainTest {
	/**
	 * Collects everything the senders and the server print, since the stub CommandSender and
	 * Server both write to System.out.
	 */
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Path.of("plugins/FakeAAC/config.yml");
	private Server server;

	@Before
	public void start() throws Exception {
		// Without this, setver, setauthor or reloadconfig edits from an earlier test would carry
		// over, because the bundled config is only copied when the file is absent.
		Files.deleteIfExists(config);
		// Autoflush makes each println land in the buffer at once, and UTF-8 keeps the § colour
		// sign intact when type decodes the buffer with the same charset.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		// A URLClassLoader accepts a directory, so the built classes folder serves as the plug-in
		// jar that supplies plugin.yml and config.yml.
		server = new Server(new File("classes"));
		// B holds no permission, so the tests can use B for the refusal and console-alert paths.
		type("join A fakeaac.admin fake.alert", "join B");
	}

	private String type(String... lines) throws Exception {
		out.reset();
		for (String line : lines) {
			server.type(line);
		}
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesConfigAndRegistersBothCommands() throws Exception {
		// The saved file must equal the bundled config.yml byte for byte.
		assertEquals(Files.readString(Path.of("classes/config.yml")), Files.readString(config));
		assertTrue(type("A /fakeaac", "A /aac").matches("(?s)\\[A] §6>>>.*\\[A] §6\\[AAC] > ID: .*"));
	}

	@Test
	public void aacShowsInfoAndAlertsConsoleOnlyWithoutFakeAlert() throws Exception {
		assertEquals("[A] §6[AAC] > AAC 1.0: Haxxor Rekker (Unknown)\n[A] §6[AAC] > ID: aacfr51h4shtotlp3n485bf545v6no2476st2a/9133073\n",
				type("A /aac"));
		// B holds neither permission, and the console alert is expected as the last line of the
		// output.
		assertTrue(type("B /aac").endsWith("[CONSOLE] §6The Player B is using /aac !\n"));
		// A line that starts with the slash and no player name is run as the console.
		assertEquals("[CONSOLE] §cOnly players !\n", type("/aac"));
	}

	@Test
	public void fakeaacAloneShowsHelpMenu() throws Exception {
		assertTrue(type("A /fakeaac").contains("[A] §6/fakeaac §6§lgenID §6- §6§oGenerates random ID\n"));
	}

	@Test
	public void setverAndSetauthorJoinWordsAndSaveThem() throws Exception {
		assertTrue(type("A /fakeaac setver", "A /fakeaac setauthor").endsWith("version!\n[A] §6[FAAC] > §cPlease specify a author!\n"));
		// The words after setver are joined with no space, so "4 2" becomes 42.
		assertEquals("[A] §6[FAAC] > §eFAAC version was set to: §942\n", type("A /fakeaac setver 4 2"));
		assertTrue(type("A /fakeaac setauthor Bob By").endsWith("set to: §9BobBy\n"));
		// The value '42' is quoted because it was stored as a String, which YAML would otherwise
		// read back as a number.
		assertTrue(Files.readString(config).startsWith("version: '42'\nauthor: BobBy\n"));
	}

	@Test
	public void reloadconfigReadsConfigFromDisk() throws Exception {
		// Rewrites both the 1.0 version and the aacfr ID prefix on disk, so /aac shows 7.5 only if
		// reloadconfig really reread the file.
		Files.writeString(config, Files.readString(config).replaceAll("1\\.0|aacfr", "7.5"));
		assertTrue(type("A /fakeaac reloadconfig", "A /aac").contains("reloaded !\n[A] §6[AAC] > AAC 7.5: Haxxor Rekker (Unknown)\n[A] §6[AAC] > ID: 7.5"));
	}

	@Test
	public void disableRefusesCommandsAfterwards() throws Exception {
		// Once the plug-in is disabled, Server.type refuses /aac because isEnabled is false.
		assertEquals("[A] §6[FAAC] > §eFAAC disabled ! :(\n[A] No enabled plug-in has /aac\n", type("A /fakeaac disable", "A /aac"));
	}

	@Test
	public void genIDCyclesThroughThreeIds() throws Exception {
		// After two genID calls the third brings back the starting ID, which is matched by its
		// prefix aacfr51.
		for (String id : "sskp3kk84isg8o8u6j4bpoyaqnvoizdgy3w/9244183 kafwmmuwgepqabtku6dq6t74dcetfh4ph9b/9921478 aacfr51".split(" ")) {
			assertTrue(type("A /fakeaac genID", "A /aac").matches("(?s).*id changed !\n.*ID: " + id + ".*"));
		}
	}

	@Test
	public void kickTakesTargetOffOrSaysWhatIsMissing() throws Exception {
		// Each missing piece is reported in turn: no player, then no message for offline C, then C
		// being offline.
		assertEquals("[A] §6[FAAC] > §eSpecify a Player !\n[A] §6[FAAC] > §eSpecify a Message !\n[A] §6[FAAC] > §ePlayer is offline !\n",
				type("A /fakeaac kick", "A /fakeaac kick C", "A /fakeaac kick C go"));
		// The message words are joined with a trailing space after each word.
		assertEquals("B was kicked: §6[AAC] go away \n[A] §6[FAAC] > Player B was kicked with fake message !\n",
				type("A /fakeaac kick B go away"));
		// After the kick, B is no longer online, so getPlayer returns null.
		assertTrue(type("A /fakeaac message B hi").contains("offline"));
	}

	@Test
	public void messageReachesTargetOrSaysOffline() throws Exception {
		assertEquals("[B] §6[AAC] > hi there \n[A] §6[FAAC] > Player B got fake message !\n[A] §6[FAAC] > §ePlayer is offline !\n",
				type("A /fakeaac message B hi there", "A /fakeaac message C hi"));
	}

	@Test
	public void fakeaacWithoutAdminGetsNoperm() throws Exception {
		// B lacks fakeaac.admin.
		assertEquals("[B] §cYou do not have permission !\n", type("B /fakeaac"));
	}
}
