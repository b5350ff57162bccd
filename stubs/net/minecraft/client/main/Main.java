// Stand-in for the game's start, run by the stand-in loader once the mod is loaded: the host's part only.
package net.minecraft.client.main;

import java.util.Optional;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;

public class Main {
    /**
     * Builds one player with sample stacks, runs a tick, a trade and an inventory render, and
     * prints the results, where Minecraft's Main starts the game client.
     */
    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222();
        server.method_3760().method_14571().add(player);
        class_1661 inventory = player.method_31548();
        class_6880<class_1887> protection = new class_6880<>(new class_1887(4), Optional.of(new class_5321<>(new class_2960("minecraft", "protection"))));
        class_9304.class_9305 enchants = new class_9304.class_9305(class_9304.field_49385);
        enchants.method_57547(protection, 7);

        class_1799 iron = new class_1799(new class_1738("iron_chestplate", 240));
        iron.method_57379(class_9334.field_49607, class_8053.of("minecraft", "iron"));
        iron.method_7974(40);
        class_1799 lapis = new class_1799(new class_1738("diamond_helmet", 363));
        lapis.method_57379(class_9334.field_49607, class_8053.of("minecraft", "lapis"));
        lapis.method_57379(class_9334.field_49633, enchants.method_57549());
        class_1799 plain = new class_1799(new class_1738("diamond_boots", 429));
        plain.method_57379(class_9334.field_49633, enchants.method_57549());
        inventory.set(0, iron);
        inventory.set(1, lapis);
        inventory.set(2, plain);
        for (int i = 36; i < 40; i++) {
            class_1799 worn = new class_1799(new class_1738("armor_piece_" + i, 100));
            worn.method_57379(class_9334.field_49607, class_8053.of("minecraft", "emerald"));
            inventory.set(i, worn);
        }

        System.out.println("Before the tick: " + iron.method_7909() + " max " + iron.method_7936() + " damage " + iron.method_7919()
            + "; protection (max 4) level 7 on " + lapis.method_7909() + " (lapis trim) and " + plain.method_7909() + " (no trim)");
        server.tick();
        System.out.println("After the tick:  " + iron.method_7909() + " max " + iron.method_7936() + " damage " + iron.method_7919()
            + "; protection level " + level(lapis, protection) + " on " + lapis.method_7909() + " and " + level(plain, protection) + " on " + plain.method_7909());

        class_1725 merchant = new class_1725();
        merchant.offer = new class_1914(new class_1799(class_1802.field_8687, 5));
        new class_1727(merchant).onTakeItem(player, new class_1799(new class_1792("book", 0)));
        System.out.println("Took a trade costing 5 emerald, wearing emerald trims: refunded " + inventory.method_5438(3));

        class_310.method_1551().field_1724 = player;
        class_490 screen = new class_490(player);
        class_1735 offhand = screen.field_2797.field_7761.get(40);
        class_332 context = new class_332();
        screen.render(context, screen.field_2776 + offhand.field_7873 + 8, screen.field_2800 + offhand.field_7872 - 10, 0);
        System.out.println("Inventory screen, mouse over the hint box, drew:");
        context.drawn.forEach(call -> System.out.println("  " + call));
    }

    private static int level(class_1799 stack, class_6880<class_1887> enchantment) {
        return stack.method_57825(class_9334.field_49633, class_9304.field_49385).method_57536(enchantment);
    }
}
