// Stand-in for Minecraft's ItemStack: an item, a count, damage and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item; private int count, damage;
    private final Map<class_9331<?>, Object> components = new HashMap<>();
    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) {
        this.item = item; this.count = count;
        if (item != null && item.baseMaxDamage > 0) components.put(class_9334.field_50072, item.baseMaxDamage);
    }
    public boolean method_7960() { return item == null || count <= 0; }
    public class_1792 method_7909() { return item; }
    public int method_7947() { return count; }
    public boolean method_31574(class_1792 other) { return item == other; }
    public boolean method_7963() { return method_7936() > 0; }
    public int method_7936() { return method_57825(class_9334.field_50072, 0); }
    public int method_7919() { return damage; }
    /**
     * Damage is stored as given, with none of the clamping to between 0 and max damage that
     * Minecraft applies.
     */
    public void method_7974(int damage) { this.damage = damage; }
    @SuppressWarnings("unchecked") public <T> T method_57824(class_9331<T> type) { return (T) components.get(type); }
    @SuppressWarnings("unchecked") public <T> T method_57825(class_9331<T> type, T def) { return (T) components.getOrDefault(type, def); }
    public <T> void method_57379(class_9331<T> type, T value) { components.put(type, value); }
    public class_1799 split(int n) {
        class_1799 part = new class_1799(item, n); part.components.putAll(components); count -= n; return part;
    }
    public void grow(int n) { count += n; }
    @Override public String toString() { return count + " " + item; }
}
