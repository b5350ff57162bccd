// Stand-in for Minecraft's TradeOffer: what it costs.
package net.minecraft;

public record class_1914(class_1799 method_19272) {}
