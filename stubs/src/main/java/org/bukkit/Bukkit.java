package org.bukkit;

/**
 * Stand-in for the game server's static access point: the server that {@link Server#start} last started.
 */
public final class Bukkit {
	static Server server;

	public static Server getServer() {
		return server;
	}
}
