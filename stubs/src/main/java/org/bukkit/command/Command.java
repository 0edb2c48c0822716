// The Bukkit stand-in: a command, handed to its executor.
package org.bukkit.command;

public abstract class Command {
}
