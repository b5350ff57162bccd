package com.example.examplemod;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_3222;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

/**
 * The mod's main entrypoint: at the end of every server tick it keeps each stack of each player's
 * inventory in its iron-trim durability and lapis enchantment state.
 */
public class ExampleMod implements ModInitializer {
    @Override
    public void onInitialize() {
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                class_1661 inventory = player.method_31548();
                for (int i = 0; i < inventory.method_5439(); i++) {
                    class_1799 stack = inventory.method_5438(i);
                    IronDurabilityHandler.enforce(stack);
                    LapisEnchantHandler.enforceCaps(stack);
                }
            }
        });
    }

    /** True when any armor piece the player wears has an emerald trim. */
    public static boolean hasEmeraldBonus(class_3222 player) {
        for (class_1799 stack : player.method_5661()) {
            class_8053 trim = stack.method_57824(class_9334.field_49607);
            if (trim != null && trim.method_48431()
                    .method_40230()
                    .map(key -> key.method_29177().toString())
                    .orElse("")
                    .equals("minecraft:emerald")) {
                return true;
            }
        }
        return false;
    }
}
