// Stand-in for Minecraft's RegistryEntry.
package net.minecraft;

@FunctionalInterface
public interface class_6880<T> {
    T value();
}
