// Stand-in for Minecraft's PlayerInventory: 41 slots, 36 main, 36..39 armor, 40 offhand.
package net.minecraft;

public class class_1661 {
    private final class_1799[] slots = new class_1799[41];
    public class_1661() { for (int i = 0; i < slots.length; i++) slots[i] = new class_1799(null, 0); }
    public int method_5439() { return slots.length; }
    public class_1799 method_5438(int i) { return slots[i]; }
    public void set(int i, class_1799 stack) { slots[i] = stack; }
    /**
     * Stacks by item alone, up to 64; Minecraft also matches components and per-item limits.
     */
    public boolean method_7394(class_1799 stack) {
        int before = stack.method_7947();
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 s = slots[i];
            if (s.method_7960()) slots[i] = stack.split(Math.min(64, stack.method_7947()));
            else if (s.method_31574(stack.method_7909())) { int n = Math.min(64 - s.method_7947(), stack.method_7947()); s.grow(n); stack.grow(-n); }
        }
        return stack.method_7947() < before;
    }
}
