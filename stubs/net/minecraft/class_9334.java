// Stand-in for Minecraft's DataComponentTypes: the types the mod reads and sets.
package net.minecraft;

public class class_9334 {
    public static final class_9331<Integer> field_50072 = new class_9331<>();
    public static final class_9331<class_9304> field_49633 = new class_9331<>();
    public static final class_9331<class_8053> field_49607 = new class_9331<>();
}
