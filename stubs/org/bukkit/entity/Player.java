package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/** Bukkit stand-in: what he is told is printed. */
public interface Player extends CommandSender {
	default void sendMessage(String message) {
		System.out.println(message);
	}
}
