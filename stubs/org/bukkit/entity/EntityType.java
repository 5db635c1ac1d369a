// Bukkit stand-in (see README).
package org.bukkit.entity;

public enum EntityType {
	ARMOR_STAND, UNKNOWN
}
