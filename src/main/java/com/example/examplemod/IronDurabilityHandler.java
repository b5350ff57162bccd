package com.example.examplemod;

import net.minecraft.class_1738;
import net.minecraft.class_1799;
import net.minecraft.class_9334;

/**
 * Switches a stack between its base durability and an iron-trim state with three times the max,
 * rescaling remaining durability each way. Example: base 100 with damage 40 (60 left) becomes max
 * 300 with damage 180 (120 left). Reverting halves 120 back to 60, giving damage 40.
 */
public class IronDurabilityHandler {
    public static void enforce(class_1799 stack) {
        if (stack == null || stack.method_7960()) return;

        // Only process armor that has durability
        if (!(stack.method_7909() instanceof class_1738)) return;
        if (!stack.method_7963()) return;

        // Base max durability from the item
        int baseMax = stack.method_7909().method_7854().method_7936();
        if (baseMax <= 0) return;

        int currentMax = stack.method_7936();
        int currentDamage = stack.method_7919();
        int currentRemaining = Math.max(0, currentMax - currentDamage);

        if (TrimUtils.hasIronTrim(stack)) {
            // Want 3x max, and 2x remaining durability capped to that max
            int targetMax = baseMax * 3;
            // A matching max means the stack is already converted, so repeated calls never double
            // the remaining durability again.
            if (currentMax == targetMax) {
                // Already in iron-trim state
                return;
            }

            // Scale remaining durability 2x but cap to the new max
            int targetRemaining = Math.min(targetMax, currentRemaining * 2);
            int targetDamage = Math.max(0, targetMax - targetRemaining);

            stack.method_57379(class_9334.field_50072, targetMax);
            stack.method_7974(Math.min(targetDamage, targetMax));
        } else {
            // No iron trim: if we're currently in "iron-trim" state, revert
            if (currentMax != baseMax) {
                // Halve remaining durability, damage capped to base max
                int targetRemaining = Math.max(0, currentRemaining / 2);
                int targetDamage = Math.max(0, baseMax - targetRemaining);

                stack.method_57379(class_9334.field_50072, baseMax);
                stack.method_7974(Math.min(targetDamage, baseMax));
            }
        }
    }
}
