// Stand-in for Minecraft's TradeOutputSlot: taking the output charges nothing here.
package net.minecraft;

public class class_1727 extends class_1735 {
    private final class_1725 field_7860;
    public class_1727(class_1725 merchantInventory) { super(merchantInventory, 2, 0, 0); field_7860 = merchantInventory; }
    public void onTakeItem(class_1657 player, class_1799 stack) {}
}
