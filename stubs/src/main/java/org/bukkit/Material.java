// The Bukkit stand-in: a few of the 1.12 block materials.
package org.bukkit;

public enum Material {
	AIR, STONE, MOB_SPAWNER
}
