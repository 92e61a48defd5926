// Stand-in for Minecraft's ItemEntity: a plain entity holding its stack.
package net.minecraft;

public class class_1542 extends class_1297 {
    public final class_1799 stack;

    public class_1542(class_1937 world, double x, double y, double z, class_1799 stack) {
        super(class_1299.ITEM, world);
        this.method_5814(x, y, z);
        this.stack = stack;
    }

    @Override
    public String toString() {
        return super.toString() + " holding " + stack;
    }
}
