// The Bukkit stand-in: a command that a plug-in's plugin.yml declares, run by the executor the plug-in sets.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// A command with no executor throws here, where Bukkit falls back to the owning plug-in.
		return this.executor.onCommand(sender, this, commandLabel, args);
	}
}
