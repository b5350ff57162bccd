/*
 * Adds a small hint box to the inventory screen, drawn just above the offhand slot after the
 * normal render. It inspects the player's four armor stacks. A full set sharing one trim material
 * shows that material's item icon and a themed tooltip. A partial or mixed set shows a question
 * mark with a generic tooltip, and no trims at all shows nothing.
 */
package com.example.examplemod.mixin;

import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;
import net.minecraft.class_490;
import net.minecraft.class_8053;
import net.minecraft.class_9334;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_490.class)
public abstract class InventoryTrimHintMixin extends class_465<class_1723> {
    /**
     * Exists only because extending class_465 requires a matching constructor.
     */
    public InventoryTrimHintMixin(class_1723 handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);
    }

    @Inject(method = "render", at = @At("TAIL"))
    private void examplemod$renderTrimHint(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        String material = getTrimMaterialOrQuestion(client);
        if (material == null) return;

        class_1735 offhandSlot = findOffhandSlot();
        if (offhandSlot == null) return;

        // The box sits 18 pixels above the offhand slot, which is 16 for its size plus a 2-pixel
        // gap; the slot's position is offset by the screen's two origin fields.
        int x = this.field_2776 + offhandSlot.field_7873;
        int y = this.field_2800 + offhandSlot.field_7872 - 18;
        int size = 16;
        // Colors are ARGB: a translucent dark fill and an opaque gray border.
        int bg = 0xC0101010;
        int border = 0xFF8B8B8B;

        context.method_25294(x, y, x + size, y + size, bg);
        context.method_49601(x, y, size, size, border);

        class_1799 iconStack = getIconStackForMaterial(material);
        if (iconStack != null) {
            context.method_51427(iconStack, x, y);
        } else {
            // No icon means a partial set or a material missing from the table, so a centered
            // question mark is drawn instead.
            context.method_25300(this.field_22793, "?", x + size / 2, y + 4, 0xFFFFFF);
        }

        if (mouseX >= x && mouseX < x + size && mouseY >= y && mouseY < y + size) {
            // The "?" marker becomes null, so a mixed set gets the generic hint, while a full set
            // of an unlisted material gets no tooltip at all.
            class_2561 tooltip = getTooltipForMaterial(material.equals("?") ? null : material);
            if (tooltip != null) {
                context.method_51438(this.field_22793, tooltip, mouseX, mouseY);
            }
        }
    }

    private class_1735 findOffhandSlot() {
        if (this.field_22787 == null || this.field_22787.field_1724 == null) return null;
        for (class_1735 slot : this.field_2797.field_7761) {
            // Inventory index 40 is the offhand
            if (slot.field_7871 == this.field_22787.field_1724.method_31548() && slot.method_34266() == 40) {
                return slot;
            }
        }
        return null;
    }

    // Returns the material path if all four armor pieces share one trim, "?" for a partial set, null for none
    private String getTrimMaterialOrQuestion(class_310 client) {
        boolean hasAnyTrim = false;
        class_2960 first = null;
        boolean fullMatch = true;
        int count = 0;

        // Every empty, untrimmed or keyless piece clears fullMatch, and count tallies the trimmed
        // pieces. So fullMatch survives only when all four pieces are trimmed with the same id.
        for (class_1799 stack : client.field_1724.method_5661()) {
            if (stack.method_7960()) {
                fullMatch = false;
                continue;
            }
            class_8053 trim = stack.method_57824(class_9334.field_49607);
            if (trim == null) {
                fullMatch = false;
                continue;
            }
            hasAnyTrim = true;
            count++;
            class_2960 id = trim.method_48431()
                .method_40230()
                .map(key -> key.method_29177())
                .orElse(null);
            if (id == null) {
                fullMatch = false;
                continue;
            }
            if (first == null) {
                first = id;
            } else if (!first.equals(id)) {
                fullMatch = false;
            }
        }

        // Example: iron trims on the helmet, chestplate and boots with empty leggings give count 3
        // and "?". Iron on all four gives "iron", which is the id's path without its namespace.
        if (count != 4) {
            fullMatch = false;
        }

        if (!hasAnyTrim) return null;
        if (fullMatch && first != null) return first.method_12832();
        return "?";
    }

    private class_2561 getTooltipForMaterial(String materialPath) {
        if (materialPath == null) {
            return class_2561.method_43470("There is more to this world than cosmetics.");
        }
        // Keys are id paths as returned by getTrimMaterialOrQuestion; any other path yields null,
        // which suppresses the tooltip.
        return switch (materialPath) {
            case "copper" -> class_2561.method_43470("Like Ben Franklin, you must harness the power of lightning.");
            case "netherite" -> class_2561.method_43470("There is nothing to fear but fear itself... and you.");
            case "lapis", "lapis_lazuli" -> class_2561.method_43470("Your enchatments no longer feel limited. They yearn for greater power.");
            case "emerald" -> class_2561.method_43470("Your wealth is measured in influence, not emeralds.");
            case "redstone" -> class_2561.method_43470("You feel the power and motion of the earth glow red around you.");
            case "amethyst" -> class_2561.method_43470("Each step carries a quiet resonance.");
            case "quartz" -> class_2561.method_43470("You walk untouched through the inferno.");
            case "diamond" -> class_2561.method_43470("Pressure does not break you. It perfects you.");
            case "gold" -> class_2561.method_43470("Wonder and wealth cling to you.");
            case "iron" -> class_2561.method_43470("Time and battle leaves little more than a scratch.");
            default -> null;
        };
    }

    private class_1799 getIconStackForMaterial(String materialPath) {
        if (materialPath == null || materialPath.equals("?")) return null;
        // Uses the same keys as the tooltip table; null makes the caller draw a question mark.
        return switch (materialPath) {
            case "copper" -> new class_1799(class_1802.field_27071);
            case "netherite" -> new class_1799(class_1802.field_22018);
            case "lapis", "lapis_lazuli" -> new class_1799(class_1802.field_8055);
            case "emerald" -> new class_1799(class_1802.field_8733);
            case "redstone" -> new class_1799(class_1802.field_8793);
            case "amethyst" -> new class_1799(class_1802.field_27064);
            case "quartz" -> new class_1799(class_1802.field_20402);
            case "diamond" -> new class_1799(class_1802.field_8603);
            case "gold" -> new class_1799(class_1802.field_8494);
            case "iron" -> new class_1799(class_1802.field_8773);
            default -> null;
        };
    }
}
