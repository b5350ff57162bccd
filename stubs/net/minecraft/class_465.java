// Stand-in for Minecraft's HandledScreen, with Screen's client and text renderer (typed Object here).
package net.minecraft;

public abstract class class_465<T> {
    public class_310 field_22787 = class_310.method_1551();
    public Object field_22793;
    public int field_2776 = 100, field_2800 = 50;
    public final T field_2797;
    public class_465(T handler, class_1661 inventory, class_2561 title) { field_2797 = handler; }
}
