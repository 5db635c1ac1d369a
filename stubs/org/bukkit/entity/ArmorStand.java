// Bukkit stand-in (see README).
package org.bukkit.entity;

import org.bukkit.*;

public class ArmorStand extends Entity {
	/**
	 * Bukkit changes visibility through setVisible; this stub has none, so the field is assigned
	 * directly.
	 */
	public boolean visible = true;

	public ArmorStand(World world, Location location) {
		super(world, location);
	}

	public EntityType getType() {
		return EntityType.ARMOR_STAND;
	}

	public boolean isVisible() {
		return visible;
	}
}
