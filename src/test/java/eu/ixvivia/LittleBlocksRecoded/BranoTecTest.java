/*
 * Runs the /littleblocks and /branotec commands as console lines on the stub server and compares
 * what they print. It also checks how the toggled modes change a block the player places. Each
 * test starts from a fresh server, where the player is not an operator until "op" is run.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class BranoTecTest extends ServerTest {
	/**
	 * The version line is printed, with no permission check, whenever /littleblocks is not given
	 * exactly the one argument help.
	 */
	static final String VERSION = "§eThis server is running §6LittleBlocks 1.0 §eby Blockwright\n";

	@Test
	void helpListsCommandsAndOtherwiseVersion() throws Exception {
		// Without op, only the help listing is refused; bare /littleblocks and "help me" both fall
		// back to the version line.
		assertEquals("§cInsufficient permissions!\n" + VERSION + VERSION, run("/littleblocks help", "/littleblocks", "/littleblocks help me"));
		run("op");
		assertEquals("§8§n----§r §6LittleBlocks §ecommands §8§n----\n \n"
				+ "§6/slb <id> [data] [+] §e- Place the block\n§6/rlb [radius] §e- Remove the block\n"
				+ "§6/mlb <x | y | z | rot> <value> §e- Move the block\n§6/branotec [+] §e- Toggle BranoTec\n", run("/littleblocks help"));
	}

	@Test
	void togglesModes() throws Exception {
		run("op");
		assertEquals("§7BranoTec §aenabled\n§7BranoTec §cdisabled\n§7BranoTec [+] §aenabled\n§7BranoTec [+] §cdisabled\n",
				run("/branotec", "/branotec", "/branotec +", "/branotec +"));
	}

	@Test
	void placingInModeSpawnsStandInstead() throws Exception {
		run("op", "/branotec");
		// With the plain mode on, the placed stone is taken back so air remains, and a stand at
		// the block's centre (x 0.5, z 3.5) holds the stone instead.
		assertEquals("block at 0 64 3: AIR:0\n", run("place 0 64 3 1"));
		run("/branotec +");
		// In plus mode, wool with data 14 is also taken back; its stand comes out small and sits
		// higher, at y 63.3 rather than 62.6.
		assertEquals("block at 0 64 4: AIR:0\n", run("place 0 64 4 35 14"));
		assertEquals(stand("0.5 62.6 3.5", "STONE:0", false) + stand("0.5 63.3 4.5", "WOOL:14", true), run("stands"));
		// The newest stand, the wool one, moves from x 0 to 1, so /rlb reports it at 1 64 4.
		run("/mlb x 1");
		assertEquals("§aRemoved §ewool §aat §e1 64 4\n", run("/rlb"));
		// Toggling plus off prints a disable line that replaceFirst drops; with no mode on, the
		// stone stays as a real block.
		assertEquals("block at 0 64 5: STONE:0\n", run("/branotec +", "place 0 64 5 1").replaceFirst(".*\n", ""));
		assertEquals(stand("0.5 62.6 3.5", "STONE:0", false), run("stands"));
	}

	@Test
	void enablingOneModeTurnsOtherOff() throws Exception {
		run("op");
		// Each enable prints with no disable line for the other mode, so turning one mode on turns
		// the other off silently; plus is the mode left on.
		assertEquals("§7BranoTec §aenabled\n§7BranoTec [+] §aenabled\n§7BranoTec §aenabled\n§7BranoTec [+] §aenabled\n",
				run("/branotec", "/branotec +", "/branotec", "/branotec +"));
		run("place 0 64 3 1");
		assertEquals(stand("0.5 63.3 3.5", "STONE:0", true), run("stands"));
	}

	@Test
	void toggleErrors() throws Exception {
		// The unslashed line comes from the console, which holds every permission but is refused
		// as not a player.
		assertEquals("§cInsufficient permissions!\n§cInsufficient permissions!\n§cYou must be a player!\n",
				run("/branotec", "/branotec +", "branotec"));
		run("op");
		assertEquals("§cUsage: /branotec [+]\n§cUsage: /branotec [+]\n", run("/branotec x", "/branotec + +"));
	}
}
