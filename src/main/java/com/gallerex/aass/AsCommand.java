/*
 * Handles the aass command for senders with the admin permission, printing help when no argument
 * is given and otherwise dispatching clear, info or reload to the plugin.
 */
package com.gallerex.aass;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class AsCommand implements CommandExecutor {
	private AntiStack m;
	
	public AsCommand(AntiStack m) {
		this.m = m;
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Returning true for unpermitted senders gives them no output at all, not even a usage
		// message.
		if(!sender.hasPermission("antiarmorstandstack.admin")) return true;
		if(args.length == 0) {
			Util.sendMessage(sender, "&7 - &6Anti&cArmorStand&4Stack &7-");
			Util.sendMessage(sender, "&7 /aass clear &8- Start a new operation of armorstand stack clearing.");
			Util.sendMessage(sender, "&7 /aass info &8- Checks current operation progress");
			Util.sendMessage(sender, "&7 /aass reload &8- Reloads config");
			return true;
		}
		// Lowercasing makes subcommands case-insensitive; an unmatched one falls through silently.
		switch(args[0].toLowerCase()) {
			case "clear":
				Util.sendMessage(sender, "&6&lA&c&lAS&4&lS &7> &fStarting a new clear operation.");
				// A false result covers both a running operation and an empty scan, so one message
				// names both.
				if(!m.subjugate()) Util.sendMessage(sender, "&6&lA&c&lAS&4&lS &7> &cAn operation is in progress.. / No necessary clean up is needed");
				break;
			case "info":
				Util.sendMessage(sender, "&7 - &aOperation Info&7-");
				// Counters reset only when a new operation starts, so they show the current or
				// last pass.
				Util.sendMessage(sender, "&6 Checked: &f" + m.getChecked() + "/&7" + m.getTotal());
				Util.sendMessage(sender, "&6 Subjugated: &f" + m.getSubjugated());
				Util.sendMessage(sender, "&6 On Operation: &f&l" + m.getOperationInfo());
				break;
			case "reload":
				m.reloadSettings();
				Util.sendMessage(sender, "&6&lA&c&lAS&4&lS &7> &fReloaded config.");
				break;
		}
		return true;
	}

}
