package eu.ixvivia.LittleBlocksRecoded;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the server with the plugin enabled from its plugin.yml, as the server program loads a jar,
 * and runs console lines on it.
 */
abstract class ServerTest {
	@TempDir
	File plugins;
	Server server;
	ByteArrayOutputStream output;

	@BeforeEach
	void start() throws Exception {
		output = new ByteArrayOutputStream();
		server = new Server(new PrintStream(output, true, "UTF-8"));
		server.load(new File("target/classes"), plugins);
	}

	/** What the lines printed, a line each. */
	String run(String... lines) throws Exception {
		output.reset();
		for(String line : lines) {
			server.console(line);
		}
		return output.toString("UTF-8");
	}

	/** An operator looking straight down at the grass of the block x 63 z. */
	void lookDown(double x, double z) throws Exception {
		run("op", "tp " + x + " 64 " + z + " 0 90");
	}

	static String stand(String at, String helmet, boolean small) {
		return "stand at " + at + " yaw 0.0 wearing " + helmet + ", small: " + small + ", visible: false, gravity: false\n";
	}
}
