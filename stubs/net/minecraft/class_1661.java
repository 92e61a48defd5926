// Stand-in for Minecraft's PlayerInventory: 36 main slots, 4 armour, the off hand at 40.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFF_HAND = 40;
    private final class_1799[] stacks = new class_1799[41];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    public void method_5447(int slot, class_1799 stack) {
        stacks[slot] = stack;
    }

    public int method_5439() {
        return stacks.length;
    }

    // Tops up stacks of the same item, then fills empty main slots; false when some is left over.
    public boolean method_7394(class_1799 stack) {
        // Matches stacks by item alone and scans slots in index order; the game also compares
        // components and tries the selected slot first.
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            class_1799 slot = stacks[i];
            if (!slot.method_7960() && slot.method_7909() == stack.method_7909()) {
                int moved = Math.min(stack.getCount(), stack.method_7909().getMaxCount() - slot.getCount());
                slot.method_7939(slot.getCount() + moved);
                stack.method_7934(moved);
            }
        }
        for (int i = 0; i < 36 && !stack.method_7960(); i++) {
            if (stacks[i].method_7960()) {
                stacks[i] = stack.method_7971(stack.getCount());
            }
        }
        return stack.method_7960();
    }

    public void method_7378(class_1799 stack) {
        for (int i = 0; i < stacks.length; i++) {
            if (stacks[i] == stack) {
                stacks[i] = class_1799.field_8037;
                return;
            }
        }
    }
}
