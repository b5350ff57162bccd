// Stand-in for Minecraft's Items: the constants the mod names.
package net.minecraft;

public class class_1802 {
    /**
     * Plain unregistered items here, where Minecraft's are registry entries.
     */
    public static final class_1792 field_8687 = new class_1792("emerald", 0), field_27071 = new class_1792("copper_block", 0),
        field_22018 = new class_1792("netherite_block", 0), field_8055 = new class_1792("lapis_block", 0),
        field_8733 = new class_1792("emerald_block", 0), field_8793 = new class_1792("redstone_block", 0),
        field_27064 = new class_1792("amethyst_block", 0), field_20402 = new class_1792("quartz_block", 0),
        field_8603 = new class_1792("diamond_block", 0), field_8494 = new class_1792("gold_block", 0),
        field_8773 = new class_1792("iron_block", 0);
}
