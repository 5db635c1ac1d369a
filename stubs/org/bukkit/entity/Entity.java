// Bukkit stand-in (see README).
package org.bukkit.entity;

import org.bukkit.*;

public class Entity {
	private World world;
	private Location location;
	private String customName;
	public boolean gravity = true, invulnerable;

	public Entity(World world, Location location) {
		this.world = world;
		this.location = location;
		world.getEntities().add(this);
	}

	public EntityType getType() {
		return EntityType.UNKNOWN;
	}

	public World getWorld() {
		return world;
	}

	public Location getLocation() {
		return location;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	/**
	 * Ignored here; Bukkit shows or hides the name tag.
	 */
	public void setCustomNameVisible(boolean visible) {
	}

	public void setGravity(boolean gravity) {
		this.gravity = gravity;
	}

	public boolean isInvulnerable() {
		return invulnerable;
	}

	public void remove() {
		world.getEntities().remove(this);
	}
}
