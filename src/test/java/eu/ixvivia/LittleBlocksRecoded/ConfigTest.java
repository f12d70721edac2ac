/*
 * Checks the config.yml the plugin writes when enabled. It then checks that hand-edited values
 * survive a restart and change what the commands print.
 */
package eu.ixvivia.LittleBlocksRecoded;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class ConfigTest extends ServerTest {
	@Test
	void writesDefaultsAndKeepsEditedValues() throws Exception {
		File config = new File(plugins, "LittleBlocks/config.yml");
		String text = new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8);
		assertEquals("# LittleBlocks by Blockwright\nmessages:\n"
				+ "  set:\n    enabled: true\n    message: '&aPlaced &e%block% &aat &e%x% %y% %z%'\n"
				+ "  remove:\n    enabled: true\n    message: '&aRemoved &e%block% &aat &e%x% %y% %z%'\n"
				+ "    with-radius:\n      enabled: true\n      message: '&aRemoved &e%blocks% &a%blocks/block%'\n"
				+ "  move:\n    enabled: false\n    message: '&aMoved &e%block% &ato &e%x% %y% %z%'\n"
				+ "  branotec:\n    enable: '&7BranoTec &aenabled'\n    disable: '&7BranoTec &cdisabled'\n"
				+ "  littlemodeplus:\n    enable: '&7BranoTec [+] &aenabled'\n    disable: '&7BranoTec [+] &cdisabled'\n", text);

		// Recolours and rewords the placing message and turns the remove message off, then
		// restarts over the same plugin folder.
		Files.write(config.toPath(), text.replace("&aPlaced", "&bPut").replace("remove:\n    enabled: true", "remove:\n    enabled: false").getBytes(StandardCharsets.UTF_8));
		start();
		// Saving on enable kept the edited text instead of writing the default back.
		assertTrue(new String(Files.readAllBytes(config.toPath()), StandardCharsets.UTF_8).contains("'&bPut &e%block%"));
		lookDown(0.5, 0.5);
		// Looking down from y 64, the targeted block is the grass at 0 63 0.
		assertEquals("§bPut §estone §aat §e0 63 0\n", run("/slb 1"));
		// With its message disabled, /rlb prints nothing at all.
		assertEquals("", run("/rlb"));
	}
}
