// Stand-in for Minecraft's ArmorTrim: its material entry (class_8054 is typed as Object here).
package net.minecraft;

import java.util.Optional;

public record class_8053(class_6880<Object> method_48431) {
    public static class_8053 of(String namespace, String path) { return new class_8053(new class_6880<>(path, Optional.of(new class_5321<>(new class_2960(namespace, path))))); }
}
