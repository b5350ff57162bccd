// Stand-in for Minecraft's PlayerEntity: an inventory, the armor it wears, and what it dropped.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 {
    private final class_1661 inventory = new class_1661();
    public final List<class_1799> dropped = new ArrayList<>();
    public class_1661 method_31548() { return inventory; }
    public Iterable<class_1799> method_5661() { return List.of(inventory.method_5438(36), inventory.method_5438(37), inventory.method_5438(38), inventory.method_5438(39)); }
    public void method_7328(class_1799 stack, boolean retainOwnership) { dropped.add(stack); }
}
