// The Bukkit stand-in: keeps the registered listeners and calls their @EventHandler methods with events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {

	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		this.listeners.add(listener);
	}

	// Like the server, reports a handler's failure and goes on.
	public void callEvent(Object event) {
		for (Listener listener : this.listeners) {
			// No priorities here, unlike Bukkit, which orders handlers by EventPriority.
			for (Method method : listener.getClass().getDeclaredMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					try {
						method.setAccessible(true);
						method.invoke(listener, event);
					} catch (ReflectiveOperationException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
}
