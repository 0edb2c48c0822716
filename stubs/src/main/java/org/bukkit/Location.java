// The Bukkit stand-in: a place in a world; the stand-in server keeps no coordinates.
package org.bukkit;

public class Location {

	private final World world;

	public Location(World world) {
		this.world = world;
	}

	public World getWorld() {
		return this.world;
	}
}
