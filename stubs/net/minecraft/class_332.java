// Stand-in for Minecraft's DrawContext, the renderer: it keeps a readable record of each call.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();
    public void method_25294(int x1, int y1, int x2, int y2, int color) { drawn.add("fill " + x1 + "," + y1 + " " + x2 + "," + y2 + " #" + Integer.toHexString(color)); }
    public void method_49601(int x, int y, int w, int h, int color) { drawn.add("border " + x + "," + y + " " + w + "x" + h + " #" + Integer.toHexString(color)); }
    public void method_51427(class_1799 stack, int x, int y) { drawn.add("item " + stack.method_7909() + " " + x + "," + y); }
    public void method_25300(Object textRenderer, String text, int x, int y, int color) { drawn.add("text " + text + " " + x + "," + y); }
    /**
     * Tooltip position and text color are left out of the record, though Minecraft draws with
     * both.
     */
    public void method_51438(Object textRenderer, class_2561 text, int x, int y) { drawn.add("tooltip " + text.text()); }
}
