// Stand-in for Minecraft's PlayerEntity: creative or not, an inventory, a stat counter.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

public class class_1657 extends class_1309 {
    private final boolean creative;
    private final class_1661 inventory = new class_1661();
    public final Map<class_3445<?>, Integer> stats = new HashMap<>();
    public final class_1723 field_7498 = new class_1723();

    public class_1657(class_1937 world, boolean creative) {
        super(class_1299.PLAYER, world);
        this.creative = creative;
    }

    @Override
    public boolean method_56992() {
        return creative;
    }

    public class_1661 method_31548() {
        return inventory;
    }

    @Override
    public class_1799 method_5998(class_1268 hand) {
        return inventory.method_5438(hand == class_1268.field_5808 ? inventory.selectedSlot : class_1661.OFF_HAND);
    }

    // Arrows in the off hand, then the main hand, then the first slot the weapon accepts.
    @Override
    public class_1799 method_18808(class_1799 weapon) {
        if (!(weapon.method_7909() instanceof class_1753 bow)) {
            return class_1799.field_8037;
        }
        Predicate<class_1799> projectiles = bow.method_19268();
        for (int i = -2; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i == -2 ? class_1661.OFF_HAND : i == -1 ? inventory.selectedSlot : i);
            if (projectiles.test(stack)) {
                return stack;
            }
        }
        return creative ? new class_1799(class_1802.field_8107) : class_1799.field_8037;
    }

    public void method_7259(class_3445<?> stat) {
        stats.merge(stat, 1, Integer::sum);
    }

    public class_1542 method_7328(class_1799 stack, boolean retainOwnership) {
        // Ignores retainOwnership and spawns even an empty stack, with no throw velocity, whereas
        // the game returns null for an empty stack and throws the item forward.
        class_1542 item = new class_1542(method_37908(), method_23317(), method_23320() - 0.3, method_23321(), stack);
        method_37908().method_8649(item);
        return item;
    }
}
