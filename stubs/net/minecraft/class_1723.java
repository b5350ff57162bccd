// Stand-in for Minecraft's PlayerScreenHandler: one slot per inventory index, on a plain 9-wide grid.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1723 {
    public final List<class_1735> field_7761 = new ArrayList<>();
    public class_1723(class_1661 inventory) {
        for (int i = 0; i < inventory.method_5439(); i++) field_7761.add(new class_1735(inventory, i, 8 + i % 9 * 18, 8 + i / 9 * 18));
    }
}
