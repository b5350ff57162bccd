// Stand-in for Minecraft's MerchantInventory: the offer being traded.
package net.minecraft;

public class class_1725 {
    public class_1914 offer;
    public class_1914 method_7642() { return offer; }
}
