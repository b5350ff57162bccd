// Stand-in for Minecraft's Enchantment: its max level.
package net.minecraft;

public record class_1887(int method_8183) {}
