// Stand-in for Minecraft's BowItem, with what RangedWeaponItem gives it.
package net.minecraft;

import java.util.function.Predicate;

public class class_1753 extends class_1792 {
    /**
     * Only plain arrows, where the game takes any arrows-tagged item.
     */
    public static final Predicate<class_1799> field_18281 = stack -> stack.method_7909() == class_1802.field_8107;

    public class_1753(class_1792.class_1793 settings) {
        super(settings);
    }

    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    public int method_24792() {
        return 15;
    }
}
