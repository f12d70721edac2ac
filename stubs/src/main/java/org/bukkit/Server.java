// Stand-in for a Bukkit server, not the real one: it loads the plugin jars of plugins/, enables them
// and takes console lines; one player is online.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final PluginManager pluginManager = new PluginManager();
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final World world = new World();
    private final PrintStream out;
    private final Player player;
    private final CommandSender console;

    public Server(PrintStream out) {
        this.out = out;
        player = new Player("Steve", new Location(world, 0.5, 64, 0.5, 0, 0), out);
        console = new CommandSender() {
            public void sendMessage(String message) {
                out.println(message);
            }

            public boolean hasPermission(String permission) {
                return true;
            }
        };
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    /** Loads a plugin jar (or class folder) from its plugin.yml, with its data folder in pluginsFolder, and enables it. */
    public void load(File file, File pluginsFolder) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        PluginDescriptionFile description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new PluginDescriptionFile(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(pluginsFolder, description.getName()), this);
        plugin.onEnable();
        plugins.add(plugin);
        out.println(description.getName() + " " + description.getVersion() + " enabled");
    }

    /** Handles one console line; false once it says stop. */
    public boolean console(String line) throws Exception {
        String[] words = line.trim().split(" +");
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (words[0].equals("stop")) {
            return false;
        } else if (words[0].equals("op") || words[0].equals("deop")) {
            player.setOp(words[0].equals("op"));
            out.println(player.getName() + (words[0].equals("op") ? " is now an operator" : " is no longer an operator"));
        } else if (words[0].equals("tp")) {
            Location at = player.getLocation();
            player.teleport(new Location(world, Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]),
                    args.length > 4 ? Float.parseFloat(args[3]) : at.getYaw(), args.length > 4 ? Float.parseFloat(args[4]) : at.getPitch()));
        } else if (words[0].equals("place")) {
            place(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]),
                    Material.getMaterial(Integer.parseInt(args[3])), args.length > 4 ? Byte.parseByte(args[4]) : 0);
        } else if (words[0].equals("stands")) {
            for (Entity entity : world.getEntities()) {
                if (entity instanceof ArmorStand) {
                    ArmorStand stand = (ArmorStand) entity;
                    Location at = stand.getLocation();
                    out.println("stand at " + number(at.getX()) + " " + number(at.getY()) + " " + number(at.getZ())
                            + " yaw " + number(at.getYaw()) + " wearing " + stand.getHelmet().getType() + ":" + stand.getHelmet().getDurability()
                            + ", small: " + stand.isSmall() + ", visible: " + stand.isVisible() + ", gravity: " + stand.hasGravity());
                }
            }
        } else if (!words[0].isEmpty()) {
            boolean byPlayer = words[0].startsWith("/");
            dispatch(byPlayer ? player : console, byPlayer ? words[0].substring(1) : words[0], args);
        }
        return true;
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        for (JavaPlugin plugin : plugins) {
            PluginCommand command = plugin.getCommand(label);
            if (command != null) {
                command.execute(sender, label, args);
                return;
            }
        }
        // Unlike Bukkit, which answers with its own unknown-command hint, this stub prints the
        // label it could not find.
        sender.sendMessage("Unknown command: " + label);
    }

    /** The player places a block; a cancelled BlockPlaceEvent puts back what was there. */
    private void place(int x, int y, int z, Material type, byte data) throws ReflectiveOperationException {
        if (type == null || !type.isBlock()) {
            out.println("That id is no block");
            return;
        }
        Block before = world.getBlockAt(x, y, z);
        Block placed = new Block(world, x, y, z, type, data);
        world.setBlock(placed);
        BlockPlaceEvent event = new BlockPlaceEvent(placed, player);
        pluginManager.callEvent(event);
        if (event.isCancelled()) {
            world.setBlock(before);
        }
        Block now = world.getBlockAt(x, y, z);
        out.println("block at " + x + " " + y + " " + z + ": " + now.getType() + ":" + now.getData());
    }

    private static String number(double value) {
        return String.valueOf(Math.round(value * 1000) / 1000.0);
    }

    public static void main(String[] args) throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        Server server = new Server(out);
        File folder = new File("plugins");
        File[] jars = folder.listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars != null ? jars : new File[0]) {
            server.load(jar, folder);
        }
        out.println(server.player.getName() + " is online at 0.5 64 0.5; type stop to end");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!server.console(line)) {
                    break;
                }
            } catch (Exception e) {
                out.println("Error: " + e);
            }
        }
    }
}
