/*
 * Drives the set, remove and move commands, by short and long names, from a player looking down at
 * grass. The tests compare the chat lines and the listing of stands. Remove and move act on the
 * newest stand the player set.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;

import objects.LittleBlock;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class LittleBlockCommandsTest extends ServerTest {
	@Test
	void setPlacesStandOnTargetedBlock() throws Exception {
		lookDown(0.5, 0.5);
		// The long name is matched in any case; with + the stand comes out small and the reported
		// y is one higher.
		assertEquals("§aPlaced §estone §aat §e0 63 0\n§aPlaced §egold block §aat §e0 64 0\n", run("/slb 1", "/SETLITTLEBLOCK 41 3 +"));
		assertEquals(stand("0.5 62.6 0.5", "STONE:0", false) + stand("0.5 63.3 0.5", "GOLD_BLOCK:3", true), run("stands"));
	}

	@Test
	void removeTakesNewestStand() throws Exception {
		lookDown(0.5, 0.5);
		run("/slb 1", "/slb 35 4");
		// The wool stand, set last, is removed first.
		assertEquals("§aRemoved §ewool §aat §e0 63 0\n", run("/rlb"));
		assertEquals(stand("0.5 62.6 0.5", "STONE:0", false), run("stands"));
		assertEquals("§aRemoved §estone §aat §e0 63 0\n§cNo blocks saved.\n", run("/removelittleblock", "/rlb"));
	}

	@Test
	void removeWithRadiusTakesStandsInReach() throws Exception {
		lookDown(20.5, 0.5);
		run("/slb 1");
		lookDown(0.5, 0.5);
		run("/slb 2", "/slb 3 0 +");
		// A radius of 5 around the player at x 0.5 takes the two near stands and leaves the one at
		// x 20.5; the repeat finds none.
		assertEquals("§aRemoved §e2 §a§ablocks\n§cNo blocks found\n", run("/rlb 5", "/rlb 5"));
		assertEquals(stand("20.5 62.6 0.5", "STONE:0", false), run("stands"));
		// A radius of 30 reaches the stand 20 blocks off; a count of one gives the singular
		// "block".
		assertEquals("§aRemoved §e1 §a§ablock\n", run("/rlb 30"));
	}

	@Test
	void removeWithRadiusForgetsOtherPlayersStands() throws Exception {
		lookDown(0.5, 0.5);
		run("/slb 1");
		Player steve = LittleBlocks.getInstance().lastBlock.keySet().iterator().next();
		// Alex stands where Steve does, so his radius removal takes Steve's stand, after which
		// Steve has nothing recorded.
		new LittleBlock(new Player("Alex", steve.getLocation(), System.out)).removeBlocksWithRadius(5);
		assertEquals("§cNo blocks saved.\n", run("/rlb"));
	}

	@Test
	void moveShiftsAndTurnsNewestStand() throws Exception {
		lookDown(0.5, 0.5);
		run("/slb 4", "/slb 1");
		// Moves print nothing because the move message is off by default; the axis name is matched
		// in any case.
		assertEquals("", run("/mlb x 2", "/mlb y -1", "/movelittleblock Z -1.5", "/mlb rot 90"));
		// From 0.5 62.6 0.5: x +2 gives 2.5, y -1 gives 61.6, z -1.5 gives -1.0, and rot sets the
		// yaw to 90.
		assertEquals(stand("0.5 62.6 0.5", "COBBLESTONE:0", false)
				+ stand("2.5 61.6 -1.0", "STONE:0", false).replace("yaw 0.0", "yaw 90.0"), run("stands"));
	}

	@Test
	void negativeXIsReportedAsItsBlock() throws Exception {
		lookDown(-3.5, 0.5);
		// x -3.5 lies in block -4 because block coordinates are floored, not truncated toward
		// zero.
		assertEquals("§aPlaced §estone §aat §e-4 63 0\n§aRemoved §estone §aat §e-4 63 0\n", run("/slb 1", "/rlb"));
	}

	@Test
	void setErrors() throws Exception {
		lookDown(0.5, 0.5);
		// A negative id asks for a number; an unknown id, an item id and an id beyond int range
		// ask for blocks; a bad data value prints its error and then the usage.
		assertEquals("§cUsage: /slb <id> [data] [+]\n"
				+ "§cPlease use a number.\n§cPlease use blocks.\n§cPlease use blocks.\n§cPlease use blocks.\n"
				+ "§cx is an invalid data number\n/slb <id> [data] [+]\n§c99999 is an invalid data number\n/slb <id> [data] [+]\n"
				+ "§cYou must be a player!\n", run("/slb", "/slb -1", "/slb 999", "/slb 264", "/slb 99999999999", "/slb 1 x", "/slb 1 99999", "slb 1"));
		// A pitch of -90 looks straight up, where no block is targeted.
		assertEquals("§cPlease target a block\n", run("tp 0.5 64 0.5 0 -90", "/slb 1"));
		assertEquals("§cInsufficient permissions!\n", run("deop", "/slb 1").replaceFirst(".*\n", ""));
		// None of the refused attempts left a stand.
		assertEquals("", run("stands"));
	}

	@Test
	void removeAndMoveErrors() throws Exception {
		lookDown(0.5, 0.5);
		// With a radius, an empty record reads "No blocks found" rather than "No blocks saved."
		assertEquals("§cNo blocks saved.\n§cNo blocks found\n§cPlease use a number\n§cNo blocks saved.\n",
				run("/rlb", "/rlb 5", "/rlb five", "/mlb x 1"));
		run("/slb 1");
		assertEquals("§cUsage: /mlb <x | y | z | rot> <value>\n§cUsage: /mlb <x | y | z | rot> <value>\n§cPlease use a number\n",
				run("/mlb x", "/mlb up 1", "/mlb x one"));
		assertEquals(stand("0.5 62.6 0.5", "STONE:0", false), run("stands"));
	}
}
