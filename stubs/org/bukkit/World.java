// Bukkit stand-in (see README).
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Entity;

public class World {
	private List<Entity> entities = new ArrayList<>();

	public List<Entity> getEntities() {
		return entities;
	}

	public List<Entity> getNearbyEntities(Location at, double x, double y, double z) {
		List<Entity> near = new ArrayList<>();
		for(Entity e : entities) {
			Location l = e.getLocation();
			// Matches locations only; Bukkit tests entity bounding boxes.
			if(Math.abs(l.x - at.x) <= x && Math.abs(l.y - at.y) <= y && Math.abs(l.z - at.z) <= z) near.add(e);
		}
		return near;
	}
}
