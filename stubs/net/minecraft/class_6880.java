// Stand-in for Minecraft's RegistryEntry: a value and its key, empty when unresolved.
package net.minecraft;

import java.util.Optional;

public record class_6880<T>(T comp_349, Optional<class_5321<T>> method_40230) {}
