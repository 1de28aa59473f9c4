/*
 * Builds the tallatix command tree and the handlers it calls, each of which reads or changes the
 * static name list and password held by Main. A player who gives the set password is added to the
 * list, saved and moved out to a spawn position. Operators can change the password, add names, or
 * ban profiles, which also strips them from the list. Every handler returns 1, whatever the
 * outcome.
 */
package com.tallatix.commands;

import com.tallatix.Main;
import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.Collection;
import java.util.Objects;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2191;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3335;
import net.minecraft.class_3336;
import net.minecraft.class_7157;

public class joinCommand {
    // Regular join command
    public static int join(class_2168 source, String password) {
        // Check password
        if (!Main.password.isEmpty() && Objects.equals(password, Main.password)) {
            // Add to whitelist and save.
            Main.whitelist.add(source.method_44023().method_5477().getString());
            // The list is saved at once; a name already present is appended again.
            Main.writeSaveFile();
            // Send the player to their spawn point, or the world spawn if none is set
            class_2338 blockPos = source.method_44023().method_26280() == null ? source.method_44023().method_14220().method_43126() : source.method_44023().method_26280();
            source.method_44023().method_20620(blockPos.method_10263(), blockPos.method_10264(), blockPos.method_10260());
            source.method_44023().method_7353(class_2561.method_30163("Welcome to our server"), true);
        } else {
            // A wrong password, and any attempt while no password is set, only sends this message.
            source.method_44023().method_7353(class_2561.method_30163("TallaTix: Wrong password"), true);
        }
        return 1;
    }
    // Add a player to the whitelist
    public static int addPlayer(class_2168 source, String player) {
        source.method_45068(class_2561.method_30163("TallaTix: Added " + player + " to the TallaTix whitelist"));
        // This handler does not call writeSaveFile, so the name reaches disk only at a later save
        // such as a join, a ban or server shutdown.
        Main.whitelist.add(player);
        return 1;
    }
    /**
     * For each target, every copy of its name leaves the list. A ban entry carrying the reason is
     * added unless method_14650 already reports the profile, and an online player is disconnected.
     * The list is saved once after all targets.
     */
    private static int banPlayer(class_2168 source, Collection<GameProfile> targets, String reason) {
        class_3335 bannedPlayerList = source.method_9211().method_3760().method_14563();
        targets.forEach((target) -> {
            Main.whitelist.removeIf(target.getName()::equals);
            source.method_45068(class_2561.method_30163("TallaTix: Banned " + target.getName() + " from the TallaTix whitelist & server"));
            if (!bannedPlayerList.method_14650(target)) {
                class_3336 bannedPlayerEntry = new class_3336(target, null, source.method_9214(), null, reason);
                bannedPlayerList.method_14633(bannedPlayerEntry);
            }

            class_3222 serverPlayerEntity = source.method_9211().method_3760().method_14602(target.getId());
            // Only players who are online can be disconnected
            if (serverPlayerEntity != null) {
                serverPlayerEntity.field_13987.method_14367(class_2561.method_43471("multiplayer.disconnect.banned"));
            }

        });
        Main.writeSaveFile();
        return 1;
    }
    // Set the Join Command password
    public static int setPassword(class_2168 source, String password) {
        source.method_45068(class_2561.method_30163("TallaTix: A new password has been set!"));
        // The new value applies to the next join attempt right away and is written so
        // readPasswordFile restores it after a restart.
        Main.password = password;
        Main.writePasswordFile();
        return 1;
    }
    public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 commandRegistryAccess, class_2170.class_5364 registrationEnvironment) {
        // The root and its password argument need permission level 0, while setPassword, add and
        // ban each need level 4. A string argument takes one word or a double-quoted phrase. ban
        // without a reason passes the fixed text You have been banned to the same handler.
        dispatcher.register(class_2170.method_9247("tallatix").requires((source) -> source.method_9259(0)).
                then(class_2170.method_9244("password", StringArgumentType.string()).executes((context) ->
                join(context.getSource(), StringArgumentType.getString(context, "password"))))
                .then(class_2170.method_9247("setPassword").requires((source) -> source.method_9259(4))
                        .then(class_2170.method_9244("password", StringArgumentType.string()).executes((context) ->
                                setPassword(context.getSource(), StringArgumentType.getString(context, "password")))))
                .then(class_2170.method_9247("add").requires((source) -> source.method_9259(4))
                        .then(class_2170.method_9244("player", StringArgumentType.string()).executes((context) ->
                                addPlayer(context.getSource(), StringArgumentType.getString(context, "player")))))
                .then(class_2170.method_9247("ban").requires((source) -> source.method_9259(4))
                    .then(class_2170.method_9244("targets", class_2191.method_9329()).executes((context) ->
                            banPlayer(context.getSource(), class_2191.method_9330(context, "targets"), "You have been banned")).then(class_2170.method_9244("reason", StringArgumentType.string()).executes((context) ->
                            banPlayer(context.getSource(), class_2191.method_9330(context, "targets"), StringArgumentType.getString(context, "reason")))))
                )
        );
    }
}
