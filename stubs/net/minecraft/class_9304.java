// Stand-in for Minecraft's ItemEnchantmentsComponent: enchantment entries and their levels.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_9304 {
    public static final class_9304 field_49385 = new class_9304(Map.of());
    private final Map<class_6880<class_1887>, Integer> levels;
    private class_9304(Map<class_6880<class_1887>, Integer> levels) { this.levels = levels; }
    public Set<class_6880<class_1887>> method_57534() { return levels.keySet(); }
    public int method_57536(class_6880<class_1887> entry) { return levels.getOrDefault(entry, 0); }

    public static class class_9305 {
        private final Map<class_6880<class_1887>, Integer> levels;
        public class_9305(class_9304 from) { levels = new LinkedHashMap<>(from.levels); }
        /**
         * Any level is stored; Minecraft's builder removes entries at zero or below and caps at
         * 255.
         */
        public void method_57547(class_6880<class_1887> entry, int level) { levels.put(entry, level); }
        public class_9304 method_57549() { return new class_9304(levels); }
    }
}
