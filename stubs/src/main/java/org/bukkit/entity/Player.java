// The Bukkit stand-in: a player holding a set of permissions and the messages sent to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	private final Set<String> permissions;

	private final List<String> messages = new ArrayList<>();

	public Player(Set<String> permissions) {
		this.permissions = permissions;
	}

	/**
	 * No op or default permissions, unlike Bukkit.
	 */
	public boolean hasPermission(String name) {
		return this.permissions.contains(name);
	}

	@Override
	public void sendMessage(String message) {
		this.messages.add(message);
	}

	public List<String> getMessages() {
		return this.messages;
	}
}
