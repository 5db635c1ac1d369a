/*
 * Runs the plugin inside the stub server, which loads and enables it on construction. Each test
 * starts from a deleted config file and a server that collects sent messages and grants only the
 * current permission string, then dispatches commands and advances ticks through run. The tests
 * check the written defaults, the timed clear, help that needs the permission, which stacked
 * stands a clear removes or marks, and that reload applies an edited file.
 */
package com.gallerex.aass;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.entity.*;
import org.junit.*;

public class AntiStackTest {
	private Path config = Paths.get("plugins/AntiStack/config.yml");
	private List<String> messages = new ArrayList<>();
	private String permission = "antiarmorstandstack.admin";
	private Server server;

	@Before
	public void start() throws Exception {
		// Deleted before the server is built, so the first test reads the file written while the
		// plugin enables.
		Files.deleteIfExists(config);
		server = new Server() {
			public boolean hasPermission(String name) {
				return name.equals(permission);
			}

			public void sendMessage(String message) {
				messages.add(message);
			}
		};
	}

	private ArmorStand stand(double y) {
		return new ArmorStand(server.world, new Location(0, y, 0));
	}

	private List<Entity> run(String line, int ticks) {
		server.dispatch(server, line);
		for(int i = 0; i < ticks; i++) server.tick();
		return server.world.getEntities();
	}

	@Test
	public void startWritesDefaultsAndClearsOnTimer() throws Exception {
		assertEquals("[rate_per_tick: 1, clear_interval: 600, custom_name_mark: false, float_marked: true]", Files.readAllLines(config).toString());
		stand(0);
		stand(0);
		assertEquals(2, run("aass info", 12000).size());
		assertEquals(1, run("aass info", 1).size());
	}

	@Test
	public void helpNeedsPermissionAndKnownSubcommand() {
		run("aass", 0);
		run("aass nothing", 0);
		assertEquals("\u00a77 /aass reload \u00a78- Reloads config", messages.get(3));
		// An empty string matches no permission, so the next help request adds no message.
		permission = "";
		run("aass", 0);
		assertEquals(4, messages.size());
	}

	@Test
	public void clearKeepsFirstStandOfEachStackAndInfoReportsIt() {
		run("aass clear", 0);
		ArmorStand invulnerable = stand(0), invisible = stand(0), kept = stand(0), apart = stand(1.5);
		invulnerable.invulnerable = true;
		invisible.visible = false;
		Entity other = new Entity(server.world, kept.getLocation());
		// Only this stand, one block below the others, is missing from the list after the clear.
		stand(-1);
		assertEquals(asList(invulnerable, invisible, kept, apart, other), run("aass clear", 1));
		assertEquals(asList("aassproperty", false), asList(kept.getCustomName(), kept.gravity));
		run("aass clear", 0);
		run("aass info", 0);
		assertEquals("[\u00a76 Checked: \u00a7f1/\u00a773, \u00a76 Subjugated: \u00a7f1, \u00a76 On Operation: \u00a7f\u00a7ltrue]", messages.subList(6, 9).toString());
	}

	@Test
	public void reloadAppliesEditedSettings() throws Exception {
		stand(0).setCustomName("named");
		ArmorStand kept = stand(1);
		stand(4);
		// clear_interval is left out, so its default applies.
		Files.write(config, asList("rate_per_tick: 2", "custom_name_mark: true", "float_marked: false"));
		run("aass reload", 0);
		assertEquals(3, run("aass clear", 1).size());
		run("aass info", 0);
		assertEquals("\u00a76 Checked: \u00a7f2/\u00a772", messages.get(3));
		assertEquals(true, kept.gravity);
	}
}
