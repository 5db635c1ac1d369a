/*
 * Sends text to a command sender after turning ampersand color codes into section-sign codes.
 */
package com.gallerex.aass;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

public class Util {
	public static void sendMessage(CommandSender sender, String text) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', text));
	}
}
