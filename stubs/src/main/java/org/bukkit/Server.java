// The Bukkit stand-in: a server that loads the plug-in from its plugin.yml and takes console lines.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface that the server software implements, this is a
 * concrete class whose constructor loads and enables the single plug-in that plugin.yml names.
 */
public class Server {

	private final PluginManager pluginManager = new PluginManager();

	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();

	private final String pluginName;

	// Loads the plug-in that plugin.yml on the classpath names, with its data folder under pluginsFolder, and enables it.
	public Server(File pluginsFolder) {
		Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
		this.pluginName = description.get("name") + " v" + description.get("version");
		Object declared = description.get("commands");
		if (declared instanceof Map) {
			for (Object name : ((Map<?, ?>) declared).keySet()) {
				this.commands.put(name.toString(), new PluginCommand());
			}
		}
		JavaPlugin plugin;
		try {
			plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not load " + description.get("main"), e);
		}
		plugin.init(this, new File(pluginsFolder, description.get("name").toString()), this.commands);
		plugin.onEnable();
	}

	public PluginManager getPluginManager() {
		return this.pluginManager;
	}

	// Runs console lines and gives back what they print.
	public String console(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String line : lines) {
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("break")) {
				this.breakBlock(Material.valueOf(words[1]), Arrays.copyOfRange(words, 2, words.length), out);
			} else if (this.commands.containsKey(words[0])) {
				this.commands.get(words[0]).execute(message -> out.append(message).append('\n'), words[0],
						Arrays.copyOfRange(words, 1, words.length));
			} else {
				out.append("Unknown command. Type \"/help\" for help.\n");
			}
		}
		return out.toString();
	}

	// A player holding exactly the given permissions breaks a block of the given material.
	private void breakBlock(Material material, String[] permissions, StringBuilder out) {
		World world = new World();
		Block block = new Block(world, material);
		Player player = new Player(new HashSet<>(Arrays.asList(permissions)));
		BlockBreakEvent event = new BlockBreakEvent(block, player);
		this.pluginManager.callEvent(event);
		if (event.isCancelled()) {
			out.append("cancelled\n");
		} else {
			out.append("broken, normal drops ").append(event.isDropItems() ? "on\n" : "off\n");
			// Normal drops are only reported here and never put into the world, so the "dropped"
			// lines list only the items a listener drops itself; a real server would drop the
			// block's items.
			block.setType(Material.AIR);
		}
		for (String message : player.getMessages()) {
			out.append("player got: ").append(message).append('\n');
		}
		for (ItemStack item : world.dropped) {
			out.append("dropped: ").append(item.getType()).append('\n');
		}
		out.append("block: ").append(block.getType()).append('\n');
	}

	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, "UTF-8");
		Server server = new Server(new File("plugins"));
		out.println("Enabled " + server.pluginName + "; type break <MATERIAL> [PERMISSION ...] or a command");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				out.print(line.trim().isEmpty() ? "" : server.console(line));
			} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
				out.println("Usage: break <MATERIAL> [PERMISSION ...]");
			}
		}
	}
}
