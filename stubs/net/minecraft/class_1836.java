// Stand-in for Minecraft's TooltipType.
package net.minecraft;

@FunctionalInterface
public interface class_1836 {
    boolean method_8035();
}
