/*
 * Rewrites a stack's enchantment levels so none exceeds its normal maximum, except that a stack
 * with a lapis trim may keep one level above that maximum. Levels at or below the maximum are
 * written back unchanged.
 */
package com.example.examplemod;

import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_6880;
import net.minecraft.class_9304;
import net.minecraft.class_9334;

public class LapisEnchantHandler {
    // Attempt to enforce caps of +1 when hasLapisTrim(stack) is true, and base cap otherwise
    public static void enforceCaps(class_1799 stack) {
        if (stack.method_7960()) return;
        class_9304 enchants = stack.method_57825(class_9334.field_49633, class_9304.field_49385);
        boolean hasLapis = TrimUtils.hasLapisTrim(stack);
        class_9304.class_9305 builder = new class_9304.class_9305(enchants);
        for (class_6880<class_1887> entry : enchants.method_57534()) {
            int lvl = enchants.method_57536(entry);
            int max = entry.comp_349().method_8183();
            // Example with lapis: max 3 and level 5 becomes 4, while without lapis it becomes 3.
            // Enchantments whose max is 1 never get the bonus.
            if (hasLapis && max > 1 && lvl > max) {
                // allow +1
                builder.method_57547(entry, Math.min(lvl, max + 1));
            } else {
                // clamp to original max if necessary
                builder.method_57547(entry, Math.min(lvl, max));
            }
        }
        stack.method_57379(class_9334.field_49633, builder.method_57549());
    }
}
