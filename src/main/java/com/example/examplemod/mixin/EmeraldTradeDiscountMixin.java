/*
 * Refunds part of a trade's emerald cost to server players who have the emerald bonus. The HEAD
 * hook of onTakeItem computes the refund from the current offer and stores it in a field of the
 * slot. The TAIL hook of the same call gives the emeralds to the player and clears the field.
 */
package com.example.examplemod.mixin;

import com.example.examplemod.ExampleMod;

import net.minecraft.class_1657;
import net.minecraft.class_1725;
import net.minecraft.class_1727;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1914;
import net.minecraft.class_3222;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1727.class)
public abstract class EmeraldTradeDiscountMixin {
    @Shadow
    @Final
    private class_1725 field_7860;

    @Unique
    private int examplemod$pendingRefund;

    @Inject(
        method = "onTakeItem",
        at = @At("HEAD")
    )
    private void examplemod$prepareEmeraldRefund(class_1657 player, class_1799 stack, CallbackInfo ci) {
        // Cleared first so that an early return below never leaves a refund from an earlier take
        // for the TAIL hook.
        this.examplemod$pendingRefund = 0;

        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }
        if (!ExampleMod.hasEmeraldBonus(serverPlayer)) {
            return;
        }

        class_1914 offer = this.field_7860.method_7642();
        if (offer == null) {
            return;
        }

        class_1799 cost = offer.method_19272();
        this.examplemod$pendingRefund = getEmeraldRefund(cost);
    }

    @Inject(
        method = "onTakeItem",
        at = @At("TAIL")
    )
    private void examplemod$applyEmeraldRefund(class_1657 player, class_1799 stack, CallbackInfo ci) {
        if (this.examplemod$pendingRefund <= 0) {
            return;
        }

        if (!(player instanceof class_3222 serverPlayer)) {
            return;
        }

        class_1799 emeralds = new class_1799(class_1802.field_8687, this.examplemod$pendingRefund);
        boolean inserted = serverPlayer.method_31548().method_7394(emeralds);
        // If the insert fails or only part of the emeralds fit, whatever remains in the stack is
        // handed to method_7328 instead.
        if (!inserted || !emeralds.method_7960()) {
            serverPlayer.method_7328(emeralds, false);
        }

        this.examplemod$pendingRefund = 0;
    }

    private int getEmeraldRefund(class_1799 cost) {
        if (cost.method_7960() || !cost.method_31574(class_1802.field_8687)) {
            return 0;
        }

        int count = cost.method_7947();
        // The price is halved, rounded down, but never below one emerald, and the rest is
        // refunded. Example: cost 9 gives 4 and a refund of 5, while cost 1 gives 1 and no refund.
        int discounted = Math.max(1, count / 2);
        return count - discounted;
    }
}
