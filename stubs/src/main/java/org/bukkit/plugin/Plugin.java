// The Bukkit stand-in: a loaded plug-in.
package org.bukkit.plugin;

public interface Plugin {
}
