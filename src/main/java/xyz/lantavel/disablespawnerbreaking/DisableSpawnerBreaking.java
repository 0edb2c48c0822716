/*
 * Keeps mob spawner blocks from being broken. A block-break listener cancels the break and sends a
 * colour-coded message to players without the dsb.break permission. Players who have it get the
 * spawner itself dropped as an item. The enabled flag and message are cached in plugin fields,
 * which are read from config at enable time and again by the reload command.
 */
package xyz.lantavel.disablespawnerbreaking;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class DisableSpawnerBreaking extends JavaPlugin {

	@Override
	public void onEnable() {

		// 载入config
		this.getConfig().options().copyDefaults(true);
		// Writes any missing default keys into the saved config, so the values read next are
		// present.
		this.saveConfig();

		// 读取保护配置
		this.readProtection();

		// 注册事件监听器
		this.getServer().getPluginManager().registerEvents(new BlockBreakListener(), this);

		// 注册指令
		this.getCommand("disablespawnerbreakingreload").setExecutor(new ReloadCommand(this));
		this.getCommand("disablespawner").setExecutor(new DisableCommand(this));
	}

	private void readProtection() {
		this.protectionEnabled = this.getConfig().getBoolean("protection.enabled");
		this.protectionMessage = this.getConfig().getString("protection.message");
	}

	private boolean protectionEnabled;

	private String protectionMessage;

	private class BlockBreakListener implements Listener {
		@EventHandler
		public void onBlockBreak(BlockBreakEvent event) {
			Block block = event.getBlock();
			// The type is tested first, so breaks of other blocks pass untouched whatever the flag
			// says.
			if (block.getType() == Material.MOB_SPAWNER && DisableSpawnerBreaking.this.protectionEnabled) {
				Player player = event.getPlayer();
				if (!player.hasPermission("dsb.break")) {
					event.setCancelled(true);
					// '&' colour codes are turned into chat colours here.
					player.sendMessage(ChatColor.translateAlternateColorCodes('&', DisableSpawnerBreaking.this.protectionMessage));
				} else {
					ItemStack spawnerItem = new ItemStack(Material.MOB_SPAWNER);
					// Normal drops are switched off so the only item left is the spawner stack
					// dropped next; the event itself is not cancelled.
					event.setDropItems(false);
					block.getWorld().dropItemNaturally(block.getLocation(), spawnerItem);
					block.setType(Material.AIR);
				}
			}
		}
	}

	private static class ReloadCommand implements CommandExecutor {
		private final DisableSpawnerBreaking plugin;

		ReloadCommand(DisableSpawnerBreaking plugin) {
			this.plugin = plugin;
		}

		@Override
		public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			this.plugin.reloadConfig();
			// Must follow reloadConfig, or the cached fields keep the values from before the
			// reload.
			this.plugin.readProtection();
			sender.sendMessage("Config reloaded.");
			return true;
		}
	}

	private static class DisableCommand implements CommandExecutor {
		private final DisableSpawnerBreaking plugin;

		DisableCommand(DisableSpawnerBreaking plugin) {
			this.plugin = plugin;
		}

		@Override
		public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			// Only the cached field flips and nothing is saved, so a reload or restart sets it
			// back from protection.enabled.
			this.plugin.protectionEnabled = !this.plugin.protectionEnabled;
			sender.sendMessage("Spawner protection " + (this.plugin.protectionEnabled ? "on." : "off."));
			return true;
		}
	}
}
