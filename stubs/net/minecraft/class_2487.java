// Stand-in for Minecraft's NbtCompound: keys holding strings (type 8) or compounds (type 10).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
    public final Map<String, Object> values = new HashMap<>();
    public boolean method_33133() { return values.isEmpty(); }
    /**
     * Only types 8 and 10 match here; Minecraft checks every NBT type id.
     */
    public boolean method_10573(String key, int type) {
        Object v = values.get(key); return type == 8 ? v instanceof String : type == 10 && v instanceof class_2487;
    }
    public class_2487 method_10562(String key) { return method_10573(key, 10) ? (class_2487) values.get(key) : new class_2487(); }
    public String method_10558(String key) { return method_10573(key, 8) ? (String) values.get(key) : ""; }
}
