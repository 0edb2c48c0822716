// The Bukkit stand-in: a player breaking a block, which a listener may cancel or strip of its drops.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class BlockBreakEvent {

	private final Block block;

	private final Player player;

	private boolean cancelled;

	private boolean dropItems = true;

	public BlockBreakEvent(Block block, Player player) {
		this.block = block;
		this.player = player;
	}

	public Block getBlock() {
		return this.block;
	}

	public Player getPlayer() {
		return this.player;
	}

	public boolean isCancelled() {
		return this.cancelled;
	}

	public void setCancelled(boolean cancel) {
		this.cancelled = cancel;
	}

	public boolean isDropItems() {
		return this.dropItems;
	}

	public void setDropItems(boolean dropItems) {
		this.dropItems = dropItems;
	}
}
