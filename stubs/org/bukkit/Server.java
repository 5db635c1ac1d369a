// Bukkit stand-in (see README).
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;

import org.bukkit.command.*;
import org.bukkit.entity.ArmorStand;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
	public World world = new World();
	public List<BukkitRunnable> tasks = new ArrayList<>();
	public Map<String, Command> commands = new HashMap<>();
	public Map<String, Object> description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));

	public Server() throws Exception {
		Bukkit.server = this;
		((Map<String, ?>) description.get("commands")).forEach((name, value) -> commands.put(name, new Command()));
		((JavaPlugin) Class.forName((String) description.get("main")).newInstance()).onEnable();
	}

	/**
	 * Always the single world, unlike Bukkit, which lists every loaded world.
	 */
	public List<World> getWorlds() {
		return Arrays.asList(world);
	}

	public void tick() {
		for(BukkitRunnable task : new ArrayList<>(tasks)) task.tick();
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" +");
		Command command = commands.get(words[0]);
		// Only stop, summon armor_stand with coordinates in words 2 to 4, and commands from
		// plugin.yml are handled; Bukkit routes far more.
		if(line.equals("stop")) System.exit(0);
		else if(line.startsWith("summon armor_stand ")) new ArmorStand(world, new Location(Double.parseDouble(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4])));
		else if(command != null) command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
		else sender.sendMessage("Unknown command.");
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor();
		thread.scheduleAtFixedRate(server::tick, 50, 50, TimeUnit.MILLISECONDS);
		Scanner in = new Scanner(System.in);
		while(in.hasNextLine()) {
			String line = in.nextLine();
			thread.execute(() -> server.dispatch(server, line));
		}
		thread.execute(() -> System.exit(0));
	}
}
