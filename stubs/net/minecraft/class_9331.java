// Stand-in for Minecraft's ComponentType: a key for a stack's data.
package net.minecraft;

public class class_9331<T> {}
