// Stand-in for the Bukkit API, not the real one: the base of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin {

    private PluginDescriptionFile description;
    private File configFile;
    private Server server;
    private FileConfiguration config;
    private final List<PluginCommand> commands = new ArrayList<>();

    /** Called by the server before onEnable: the plugin's description, its data folder and the server. */
    @SuppressWarnings("unchecked")
    public void init(PluginDescriptionFile description, File dataFolder, Server server) {
        this.description = description;
        this.configFile = new File(dataFolder, "config.yml");
        this.server = server;
        for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
            Object aliases = entry.getValue().get("aliases");
            commands.add(new PluginCommand(entry.getKey(),
                    aliases != null ? (List<String>) aliases : Collections.<String>emptyList(),
                    (String) entry.getValue().get("usage")));
        }
    }

    public void onEnable() {
    }

    public PluginDescriptionFile getDescription() {
        return description;
    }

    public Server getServer() {
        return server;
    }

    /** The command with that name or alias, in any case, or null. */
    public PluginCommand getCommand(String name) {
        for (PluginCommand command : commands) {
            if (command.getName().equalsIgnoreCase(name) || command.getAliases().stream().anyMatch(name::equalsIgnoreCase)) {
                return command;
            }
        }
        return null;
    }

    /** The config.yml of the data folder, read on first use. */
    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = new FileConfiguration(configFile);
    }

    public void saveConfig() {
        try {
            getConfig().save();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
