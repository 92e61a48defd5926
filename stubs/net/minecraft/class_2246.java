// Stand-in for Minecraft's Blocks.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248("air");
    public static final class_2248 STONE = new class_2248("stone");
    public static final class_2248 field_10164 = new class_2248("lava");
    public static final class_2248 field_10295 = new class_2248("ice");
    public static final class_2248 field_10382 = new class_2248("water");
    public static final class_2248 field_10540 = new class_2248("obsidian");
}
