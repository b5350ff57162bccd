// Stand-in for Minecraft's Slot: its inventory (typed Object here), index and position.
package net.minecraft;

public class class_1735 {
    public final Object field_7871; private final int index; public final int field_7873, field_7872;
    public class_1735(Object inventory, int index, int x, int y) { field_7871 = inventory; this.index = index; field_7873 = x; field_7872 = y; }
    public int method_34266() { return index; }
}
