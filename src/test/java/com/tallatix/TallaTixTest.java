/*
 * Boots the mod once in the stub server and checks it through console lines: run feeds each line
 * to handle while capturing System.out, and the assertions read that text, the world's block map
 * or the two config files. The server, Main.password and both files carry over from test to test.
 * Only loadMakesConfigFiles is pinned to run first, before other tests rewrite the files.
 */
package com.tallatix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

// Loads the mod in the stand-in server once, then types console lines and reads what comes back.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class TallaTixTest {
	/**
	 * Teleport text expected for a jailed player: x and z 10000003, y 201, just above the floor of
	 * the bedrock cell checked below.
	 */
	static final String JAIL = "to 10000003 201 10000003";
	static MinecraftServer server;

	@BeforeAll
	static void start() throws Exception {
		// Deleting both files first lets loadMakesConfigFiles show that starting the server
		// creates them.
		Files.deleteIfExists(Main.passwordFilePath);
		Files.deleteIfExists(Main.tallatixWhitelistPath);
		server = MinecraftServer.start();
	}

	static String run(String... lines) {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Everything printed lands in printed until System.out is restored, so lines that print
		// nothing give an empty string.
		System.setOut(new PrintStream(printed));
		for (String line : lines) {
			server.handle(line);
		}
		System.setOut(console);
		return printed.toString();
	}

	static String whitelistFile() throws Exception {
		return Files.readString(Main.tallatixWhitelistPath);
	}

	@Test
	@Order(1)
	void loadMakesConfigFiles() {
		assertTrue(Files.exists(Main.passwordFilePath) && Files.exists(Main.tallatixWhitelistPath));
	}

	@Test
	void serverStartReadsFilesAndBuildsJail() throws Exception {
		// The assertion expects the password from the second line, not "old".
		Files.writeString(Main.passwordFilePath, "old\nsecret\n");
		Files.writeString(Main.tallatixWhitelistPath, "Steve\n");
		// Fires SERVER_STARTED by hand so the mod rereads the files just written.
		ServerLifecycleEvents.SERVER_STARTED.invoker().accept(server);
		assertEquals("secret", Main.password);
		assertEquals("", run("join Steve"));
		// One block on each face of the cube from 10000000, 200, 10000000 to 6 more on each axis:
		// floor, ceiling and four walls.
		for (int[] p : new int[][] {{5, 0, 5}, {5, 6, 5}, {0, 5, 5}, {6, 5, 5}, {5, 5, 0}, {5, 5, 6}}) {
			assertEquals(class_2246.field_9987.method_9564(), server.world.blocks.get(new class_2338(10000000 + p[0], 200 + p[1], 10000000 + p[2])));
		}
		assertEquals(null, server.world.blocks.get(new class_2338(10000003, 201, 10000003)));
	}

	@Test
	void joinAndRespawnJailUnlistedPlayers() {
		assertTrue(run("join Alex").contains("Alex " + JAIL));
		assertTrue(run("respawn Alex").contains("Alex " + JAIL));
		run("/tallatix add Alex");
		assertEquals("", run("respawn Alex"));
	}

	@Test
	void rightPasswordWhitelistsAndSendsToSpawn() throws Exception {
		Main.password = "";
		// Expected: the Wrong password line, then the same message sent to Bob.
		assertTrue(run("join Bob", "Bob: /tallatix \"\"", "Bob: /tallatix wrong").contains("Wrong password\n[to Bob] TallaTix: Wrong password"));
		Main.password = "secret";
		String password = " secret";
		// Bob has no spawn point, so he goes to the stub world's spawn, 0 64 0.
		assertTrue(run("Bob: /tallatix" + password).contains("Bob to 0 64 0\n[to Bob] Welcome to our server"));
		assertTrue(whitelistFile().contains("Bob"));
		run("join Dan");
		server.method_3760().players.get("Dan").spawnPoint = new class_2338(5, 70, 5);
		assertTrue(run("Dan: /tallatix" + password).contains("Dan to 5 70 5"));
	}

	@Test
	void setPasswordWritesPasswordFile() throws Exception {
		// The quoted phrase reaches the command as one argument, without its quotes.
		assertTrue(run("/tallatix setPassword \"open sesame\"").contains("A new password has been set!"));
		assertEquals("open sesame", Files.readString(Main.passwordFilePath));
	}

	@Test
	void operatorCommandsRefusePlayers() {
		run("join Olga");
		for (String command : new String[] {"setPassword x", "add Olga", "ban Steve"}) {
			// Players run commands at level 0, so the operator subcommands are unreachable and the
			// dispatcher's error goes to Olga.
			assertTrue(run("Olga: /tallatix " + command).contains("[to Olga] Unknown or incomplete command"));
		}
	}

	@Test
	void banWithReasonDisconnectsOnlinePlayer() throws Exception {
		// Eve is online when banned, so she is disconnected, and only her name leaves the
		// whitelist file.
		String banned = run("/tallatix add Eve", "/tallatix add Finn", "join Eve", "/tallatix ban Eve \"grief ing\"");
		assertTrue(banned.contains("[disconnect] Eve"));
		assertTrue(whitelistFile().contains("Finn") && !whitelistFile().contains("Eve"));
		assertTrue(run("join Eve").contains("[refused] Eve: grief ing"));
	}

	@Test
	void banWithoutReasonOfOfflinePlayer() {
		// Mallory was never online: no disconnect, but a later join is refused with the default
		// reason.
		assertFalse(run("/tallatix ban Mallory").contains("[disconnect]"));
		assertTrue(run("join Mallory").contains("[refused] Mallory: You have been banned"));
	}

	@Test
	void addWhitelistsPlayer() {
		// The console source is named Server, so its replies print as [to Server].
		assertTrue(run("/tallatix add Carol").contains("[to Server] TallaTix: Added Carol to the TallaTix whitelist"));
		assertEquals("", run("join Carol"));
	}

	@Test
	void stopWritesWhitelist() throws Exception {
		run("/tallatix add Zed", "stop");
		assertTrue(whitelistFile().contains("Zed"));
	}
}
