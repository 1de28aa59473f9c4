/*
 * Gates players behind a password: on startup it makes sure the config folder and its two text
 * files exist, registers the tallatix commands and hooks server events. Once the server has
 * started, it loads the password and the name list into static fields. It then places blocks
 * forming a box spanning x and z from 10000000 to 10000006 and y from 200 to 206. Any player whose
 * name is not in the list is put inside that box on join and after each respawn. The list is
 * written back on shutdown and whenever joinCommand calls writeSaveFile.
 */
package com.tallatix;

import com.tallatix.commands.joinCommand;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Main implements ModInitializer {
	public static final Logger LOGGER = LoggerFactory.getLogger("tallatix");
	/**
	 * Names are matched by exact, case-sensitive string equality; the list may hold the same name
	 * more than once.
	 */
	public static List<String> whitelist = new ArrayList<String>();
	/**
	 * This stays empty until readPasswordFile finds a line, and while it is empty joinCommand.join
	 * refuses every attempt.
	 */
	public static String password = "";
	public static Path tallaTixConfigFolderPath = Paths.get("config/tallatix");
	public static Path tallatixWhitelistPath = Paths.get("config/tallatix/TallaTixWhitelist.txt");
	public static Path passwordFilePath = Paths.get("config/tallatix/password.txt");
	public static File tallatixWhitelistFile = new File("config/tallatix/TallaTixWhitelist.txt");
	public static File passwordFile = new File("config/tallatix/password.txt");

	@Override
	public void onInitialize() {
		LOGGER.info("TallaTix: Hello Fabric world!");

		// Config files
		if(!Files.exists(tallaTixConfigFolderPath)) {
			tallaTixConfigFolderPath.toFile().mkdir();
		}
		// The folder check runs first because createNewFile needs the parent directory; an
		// existing file is left as it is, and a failed creation aborts initialization unchecked.
		if(!Files.exists(tallatixWhitelistPath)) {
			try {
				tallatixWhitelistFile.createNewFile();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}
		if(!Files.exists(passwordFilePath)) {
			try {
				passwordFile.createNewFile();
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
		}

		// Register commands
		CommandRegistrationCallback.EVENT.register(joinCommand::register);

		// When Server Loads
		ServerLifecycleEvents.SERVER_STARTED.register(server -> {
			class_3218 serverWorld = server.method_3739().method_9225();
			serverWorld.method_43126();
			readPasswordFile(server);
			readSaveFile(server);

			// Jail box around the holding position
			class_2338 blockPos = new class_2338(10000000, 200, 10000000);
			// Every block of the box uses this one state, and each of the six loops below places
			// 36 of them.
			class_2680 blockState = class_2246.field_9987.method_9564();
			// Bottom plane at y 200: the inner loop steps x from 10000000 to 10000005, then x
			// drops back by 6 and z rises by 1, so the placements cover x and z 10000000 to
			// 10000005.
			for (int l = 0; l < 6; l++) {
				for (int w = 0; w < 6; w++) {
					serverWorld.method_8501(blockPos, blockState);
					blockPos = new class_2338(blockPos.method_10263() + 1, blockPos.method_10264(), blockPos.method_10260());
				}
				blockPos = new class_2338(blockPos.method_10263() - 6, blockPos.method_10264(), blockPos.method_10260() + 1);
			}
			// Top plane at y 206 over the same footprint, leaving y 201 to 205 open inside.
			blockPos = new class_2338(10000000, 206, 10000000);
			for (int l = 0; l < 6; l++) {
				for (int w = 0; w < 6; w++) {
					serverWorld.method_8501(blockPos, blockState);
					blockPos = new class_2338(blockPos.method_10263() + 1, blockPos.method_10264(), blockPos.method_10260());
				}
				blockPos = new class_2338(blockPos.method_10263() - 6, blockPos.method_10264(), blockPos.method_10260() + 1);
			}
			// Wall at x 10000000: the inner loop climbs y from 200 to 205 while the outer loop
			// steps z from 10000000 to 10000005; the next loop repeats this at x 10000006.
			blockPos = new class_2338(10000000, 200, 10000000);
			for (int l = 0; l < 6; l++) {
				for (int w = 0; w < 6; w++) {
					serverWorld.method_8501(blockPos, blockState);
					blockPos = new class_2338(blockPos.method_10263(), blockPos.method_10264() + 1, blockPos.method_10260());
				}
				blockPos = new class_2338(blockPos.method_10263(), blockPos.method_10264() - 6, blockPos.method_10260() + 1);
			}
			blockPos = new class_2338(10000006, 200, 10000000);
			for (int l = 0; l < 6; l++) {
				for (int w = 0; w < 6; w++) {
					serverWorld.method_8501(blockPos, blockState);
					blockPos = new class_2338(blockPos.method_10263(), blockPos.method_10264() + 1, blockPos.method_10260());
				}
				blockPos = new class_2338(blockPos.method_10263(), blockPos.method_10264() - 6, blockPos.method_10260() + 1);
			}
			// Walls at z 10000006 and then z 10000000: here the outer loop steps x instead of z.
			blockPos = new class_2338(10000000, 200, 10000006);
			for (int l = 0; l < 6; l++) {
				for (int w = 0; w < 6; w++) {
					serverWorld.method_8501(blockPos, blockState);
					blockPos = new class_2338(blockPos.method_10263(), blockPos.method_10264() + 1, blockPos.method_10260());
				}
				blockPos = new class_2338(blockPos.method_10263() + 1, blockPos.method_10264() - 6, blockPos.method_10260());
			}
			blockPos = new class_2338(10000000, 200, 10000000);
			for (int l = 0; l < 6; l++) {
				for (int w = 0; w < 6; w++) {
					serverWorld.method_8501(blockPos, blockState);
					blockPos = new class_2338(blockPos.method_10263(), blockPos.method_10264() + 1, blockPos.method_10260());
				}
				blockPos = new class_2338(blockPos.method_10263() + 1, blockPos.method_10264() - 6, blockPos.method_10260());
			}
		});
		// Player join event.
		ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
			// The list is checked on every connection, so a name removed from it puts that player
			// back in the box on their next join; 10000003, 201, 10000003 sits just above the
			// floor and inside all four walls.
			if (!whitelist.contains(handler.field_14140.method_5477().getString())) {
				handler.field_14140.method_20620(10000003, 201, 10000003);
			}
		});
		// Player respawn event.
		ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> {
			// Repeats the join check so that a player not on the list returns to the box after
			// each respawn.
			if (!whitelist.contains(newPlayer.method_5477().getString())) {
				newPlayer.method_20620(10000003, 201, 10000003);
			}
		});
		// Server shutdown
		ServerLifecycleEvents.SERVER_STOPPED.register(server ->
			writeSaveFile()
		);
	}

	/**
	 * Only the last line of the file becomes the password; an empty file keeps the previous value,
	 * initially empty. A read failure is printed and ignored.
	 */
	public static void readPasswordFile(MinecraftServer server) {
		try {
			Scanner myReader = new Scanner(passwordFile);
			while (myReader.hasNextLine()) {
				password = myReader.nextLine();
			}
			myReader.close();
			System.out.println("TallaTix: Successfully loaded the password.");
		} catch (IOException e) {
			System.out.println("TallaTix: An error occurred trying to read the password file!");
			e.printStackTrace();
		}
	}

	/**
	 * Replaces the file's contents with the password, adding no line break; an I/O failure is
	 * rethrown unchecked.
	 */
	public static void writePasswordFile() {
		try (FileWriter fileWriter = new FileWriter(passwordFile)) {
			try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
				bufferedWriter.write(password);
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
	public static void readSaveFile(MinecraftServer server) {
		try {
			Scanner myReader = new Scanner(tallatixWhitelistFile);
			// Clearing first makes each call replace the list with the file's lines, one name per
			// line, with blank lines and duplicates kept.
			whitelist.clear();
			while (myReader.hasNextLine()) {
				whitelist.add(myReader.nextLine());
			}
			myReader.close();
			System.out.println("TallaTix: Successfully loaded save file.");
		} catch (IOException e) {
			System.out.println("TallaTix: An error occurred trying to read the save file!");
			e.printStackTrace();
		}
	}


	public static void writeSaveFile() {
		// FileWriter truncates the file, so it holds exactly the current list; the nested try
		// closes the BufferedWriter first, flushing it before the file closes.
		try (FileWriter fileWriter = new FileWriter(tallatixWhitelistFile)) {
			try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
				whitelist.forEach((player) -> {
					try {
						// Each name gets the platform line separator; the checked exception is
						// wrapped because the forEach lambda cannot throw it.
						bufferedWriter.write(String.format(player + "%n"));
					} catch (IOException e) {
						System.out.println("TallaTix: An error occurred trying to write the save file!");
						throw new RuntimeException(e);
					}
				});
				System.out.println("TallaTix: Successfully wrote the save file.");
			}
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}
}
