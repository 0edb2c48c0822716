// The Bukkit stand-in: a world that keeps the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {

	final List<ItemStack> dropped = new ArrayList<>();

	/**
	 * Only records the item, where Bukkit spawns one and returns it.
	 */
	public void dropItemNaturally(Location location, ItemStack item) {
		this.dropped.add(item);
	}
}
