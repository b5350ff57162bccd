// Stand-in for Minecraft's Item: a name and a base max damage.
package net.minecraft;

public class class_1792 {
    public final String name; public final int baseMaxDamage;
    public class_1792(String name, int baseMaxDamage) { this.name = name; this.baseMaxDamage = baseMaxDamage; }
    public class_1799 method_7854() { return new class_1799(this); }
    @Override public String toString() { return name; }
}
