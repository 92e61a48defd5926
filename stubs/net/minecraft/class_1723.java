// Stand-in for Minecraft's PlayerScreenHandler: counts the syncs asked of it.
package net.minecraft;

public class class_1723 {
    public int syncs;

    public void method_34252() {
        syncs++;
    }
}
