// Bukkit stand-in (see README).
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private long wait, period;

	/**
	 * No already-scheduled check, unlike Bukkit, which throws.
	 */
	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		wait = delay;
		this.period = period;
		Bukkit.getServer().tasks.add(this);
	}

	public void tick() {
		if(--wait > 0) return;
		wait = period;
		run();
	}

	public void cancel() {
		Bukkit.getServer().tasks.remove(this);
	}
}
