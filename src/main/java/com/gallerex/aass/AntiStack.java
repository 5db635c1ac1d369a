/*
 * Periodically finds armor stands across all loaded worlds and removes stands that overlap another
 * one. onEnable loads settings, registers the command handler and schedules subjugate every
 * interval ticks. subjugate collects candidate stands, then a per-tick task works through them,
 * removing close neighbours and tagging each processed stand with the hidden name "aassproperty".
 * The counters and onOperation are shared with the command through the getters, and onOperation
 * blocks a second scan while one runs.
 */
package com.gallerex.aass;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class AntiStack extends JavaPlugin {
	private int rate = 1;
	private int interval = 12000;
	private boolean onOperation = false;
	private boolean customName = false;
	private boolean floatMarked = false;
	private int subjugated = 0;
	private int checked = 0;
	private int total = 0;
	
    /**
     * Called when this plugin is enabled
     */
    @Override
    public void onEnable() {
    	// Copying defaults before saving writes any missing keys into the config file before
    	// values are read.
    	getConfig().options().copyDefaults(true);
		saveConfig();
		reloadConfig();
		reloadSettings();
		getCommand("aass").setExecutor(new AsCommand(this));
		// The period is the interval read at enable time, so a later reload does not reschedule
		// this timer.
		new BukkitRunnable() {
			public void run() {
				subjugate();
			}
		}.runTaskTimer(this, interval, interval);
    }
    
    public int getSubjugated() {
    	return subjugated;
    }
    
    public int getChecked() {
    	return checked;
    }
    
    public int getTotal() {
    	return total;
    }
    
    public boolean getOperationInfo() {
    	return onOperation;
    }
    
    public boolean subjugate() {
    	// A running operation makes this return false; otherwise the counters reset for the new
    	// pass.
    	if(onOperation) return false;
    	subjugated = 0;
    	checked = 0;
    	total = 0;
    	ArrayList<ArmorStand> stands = new ArrayList<ArmorStand>();
    	for(World w : Bukkit.getServer().getWorlds()) {
    		for(Entity e : w.getEntities()) {
        		if(e instanceof ArmorStand) {
        			ArmorStand arm = (ArmorStand) e;
        			// Invulnerable or invisible stands are never candidates, and named ones are
        			// skipped when custom_name_mark is on.
        			if((customName && (arm.getCustomName() != null)) || (arm.isInvulnerable()) || (!arm.isVisible())) continue;
        			stands.add(arm);
        		}
        	}
    	}
    	total = stands.size();
    	// Returning false here lets the command report that no cleanup was needed.
    	if(total == 0) return false;
    	onOperation = true;
    	new BukkitRunnable() {
    		public void run() {
    			if(stands.size() == 0) {
    				cancel();
    				onOperation = false;
    				return;
    			}
    			// Up to rate stands are dequeued per tick; with rate 5 and 12 stands, ticks handle
    			// 5, 5 and 2, and the third tick cancels once the queue empties.
    			for(int i = 0; i < rate; i++) {
    				if(stands.size() == 0) {
        				cancel();
        				onOperation = false;
        				return;
        			}
    				ArmorStand stand = stands.get(0);
    				stands.remove(0);
    				checked++;
    				// Neighbours are searched within 0.5 blocks horizontally and 1 block
    				// vertically of the stand.
    				for(Entity e : stand.getWorld().getNearbyEntities(stand.getLocation(), 0.5, 1, 0.5)) {
    	    			if(e.getType() != EntityType.ARMOR_STAND) continue;
    	    			ArmorStand other = (ArmorStand) e;
    	    			if(other.equals(stand)) continue; //Less calculation, no point to handle itself.
    	    			// A neighbour already tagged survives and this stand is removed instead,
    	    			// so previously processed stands are kept.
    	    			if((other.getCustomName() != null) && (other.getCustomName().equals("aassproperty"))) {
    	    				stand.remove();
    	    				subjugated++;
    	    				continue;
    	    			}
    	    			if(other.isInvulnerable() || !other.isVisible() || (customName && (other.getCustomName() != null))) continue;
    	    			other.remove();
    	    			// Dropping the removed neighbour from the queue keeps it from being
    	    			// processed later; checked counts only dequeued stands.
    	    			stands.remove(other);
    	    			subjugated++;
    				}
    				stand.setCustomName("aassproperty");
    		    	stand.setCustomNameVisible(false);
    		    	if(floatMarked) stand.setGravity(false);
    			}
    		}
    	}.runTaskTimer(this, 1, 1);
    	
    	
    	return true;
    }
    
    public void reloadSettings() {
    	reloadConfig();
    	rate = getConfig().getInt("rate_per_tick");
    	// The configured seconds become ticks at 20 per second, so 600 gives 12000.
    	interval = getConfig().getInt("clear_interval") * 20;
    	customName = getConfig().getBoolean("custom_name_mark");
    	floatMarked = getConfig().getBoolean("float_marked");
    }
}
