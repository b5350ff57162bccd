/*
 * Decides whether an item stack carries a lapis or an iron armor trim, and whether any slot of a
 * player's inventory holds a lapis-trimmed stack. Each trim check reads the trim data component
 * first. Only when that component is absent does it search raw NBT, which readNbt reaches through
 * reflection. It then strips the namespace from the material id before comparing it.
 */
package com.example.examplemod;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2487;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

public final class TrimUtils {
    private TrimUtils() {}

    // Read NBT in a version-agnostic way via reflection
    private static class_2487 readNbt(class_1799 stack) {
        if (stack == null) return null;
        // Try typical method names in order via reflection
        String[] methodNames = {"getNbt", "getTag", "getOrCreateNbt", "getOrCreateTag"};
        for (String name : methodNames) {
            try {
                Method m = class_1799.class.getMethod(name);
                if (m.invoke(stack) instanceof class_2487 c) {
                    // The first name that yields a compound ends the search: a non-empty one is
                    // returned, and an empty one makes the whole method return null without trying
                    // the remaining names or the hasNbt path.
                    if (!c.method_33133()) return c;
                    // empty tag returned; give up
                    return null;
                }
            } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
                // try next
            }
        }
        // Try checking hasNbt then getNbt using reflection
        try {
            // Reached only when none of the names above returned a compound; getNbt is called only
            // if hasNbt reports true.
            Method hasNbt = class_1799.class.getMethod("hasNbt");
            if (hasNbt.invoke(stack) instanceof Boolean has && has) {
                try {
                    Method getNbt = class_1799.class.getMethod("getNbt");
                    if (getNbt.invoke(stack) instanceof class_2487 c) {
                        if (!c.method_33133()) return c;
                    }
                } catch (NoSuchMethodException ignored) {
                }
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignored) {
        }
        return null;
    }

    public static boolean hasLapisTrim(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;

        // Prefer component approach if available
        class_8053 componentTrim = stack.method_57824(class_9334.field_49607);
        // When the component exists, it alone decides the answer and NBT is never read. A trim
        // material with no registry key yields an empty id and so false.
        if (componentTrim != null) {
            String materialId = componentTrim.method_48431()
                .method_40230()
                .map(key -> key.method_29177().toString())
                .orElse("");

            // The namespace prefix is stripped, so minecraft:lapis and lapis both match, while ids
            // from other namespaces keep their prefix and never match. Unlike the NBT path below,
            // this id is not lowercased.
            if (materialId.startsWith("minecraft:")) {
                materialId = materialId.substring("minecraft:".length());
            }

            return materialId.equals("lapis") || materialId.equals("lapis_lazuli");
        }

        // Fallback: read NBT via reflection helper
        class_2487 root = readNbt(stack);
        if (root == null) return false;

        class_2487 trim = null;
        // Tag type 10 is an NBT compound and 8 a string; the first of Trim, trim and TrimData
        // present as a compound is used.
        if (root.method_10573("Trim", 10)) {
            trim = root.method_10562("Trim");
        } else if (root.method_10573("trim", 10)) {
            trim = root.method_10562("trim");
        } else if (root.method_10573("TrimData", 10)) {
            trim = root.method_10562("TrimData");
        }
        if (trim == null) return false;

        String materialId = null;
        // The material may be a plain string, a compound holding an id or name string, or a
        // material_id string, checked in that order.
        if (trim.method_10573("material", 8)) {
            materialId = trim.method_10558("material");
        } else if (trim.method_10573("material", 10)) {
            class_2487 mat = trim.method_10562("material");
            if (mat.method_10573("id", 8)) {
                materialId = mat.method_10558("id");
            } else if (mat.method_10573("name", 8)) {
                materialId = mat.method_10558("name");
            }
        } else if (trim.method_10573("material_id", 8)) {
            materialId = trim.method_10558("material_id");
        }
        if (materialId == null || materialId.isEmpty()) return false;
        materialId = materialId.toLowerCase();
        if (materialId.startsWith("minecraft:")) {
            materialId = materialId.substring("minecraft:".length());
        }
        return materialId.equals("lapis_lazuli") || materialId.equals("lapis");
    }

    /**
     * Same component-then-NBT lookup as hasLapisTrim, matching only the iron material.
     */
    public static boolean hasIronTrim(class_1799 stack) {
        if (stack == null || stack.method_7960()) return false;

        class_8053 componentTrim = stack.method_57824(class_9334.field_49607);
        if (componentTrim != null) {
            String materialId = componentTrim.method_48431()
                .method_40230()
                .map(key -> key.method_29177().toString())
                .orElse("");

            if (materialId.startsWith("minecraft:")) {
                materialId = materialId.substring("minecraft:".length());
            }

            return materialId.equals("iron");
        }

        class_2487 root = readNbt(stack);
        if (root == null) return false;

        class_2487 trim = null;
        if (root.method_10573("Trim", 10)) {
            trim = root.method_10562("Trim");
        } else if (root.method_10573("trim", 10)) {
            trim = root.method_10562("trim");
        } else if (root.method_10573("TrimData", 10)) {
            trim = root.method_10562("TrimData");
        }
        if (trim == null) return false;

        String materialId = null;
        if (trim.method_10573("material", 8)) {
            materialId = trim.method_10558("material");
        } else if (trim.method_10573("material", 10)) {
            class_2487 mat = trim.method_10562("material");
            if (mat.method_10573("id", 8)) {
                materialId = mat.method_10558("id");
            } else if (mat.method_10573("name", 8)) {
                materialId = mat.method_10558("name");
            }
        } else if (trim.method_10573("material_id", 8)) {
            materialId = trim.method_10558("material_id");
        }
        if (materialId == null || materialId.isEmpty()) return false;
        materialId = materialId.toLowerCase();
        if (materialId.startsWith("minecraft:")) {
            materialId = materialId.substring("minecraft:".length());
        }
        return materialId.equals("iron");
    }
    /**
     * Checks slots 0 to size minus 1 and stops at the first lapis-trimmed stack; null or empty
     * slots simply test false.
     */
    public static boolean playerHasAnyLapisTrimInInventory(class_1661 inventory) {
        if (inventory == null) return false;
        int size = inventory.method_5439();
        for (int i = 0; i < size; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (hasLapisTrim(stack)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null player gives false; otherwise the check runs over the player's inventory.
     */
    public static boolean playerHasAnyLapisTrim(class_1657 player) {
        if (player == null) return false;
        return playerHasAnyLapisTrimInInventory(player.method_31548());
    }

}
