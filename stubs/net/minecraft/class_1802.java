// Stand-in for Minecraft's Items: plain items registered under minecraft ids.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8107 = register("arrow");
    public static final class_1792 field_8176 = register("cooked_beef");
    public static final class_1792 field_8229 = register("bread");
    public static final class_1792 field_8261 = register("cooked_porkchop");
    public static final class_1792 field_8279 = register("apple");
    public static final class_1792 field_8423 = register("cookie");
    public static final class_1792 field_8463 = register("golden_apple");
    public static final class_1792 field_8497 = register("melon_slice");
    public static final class_1792 field_17534 = register("cake");

    private static class_1792 register(String id) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", id));
        // Every item gets default settings, so cake stacks to 64 and none is food, unlike the
        // game's items.
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_63686(key)));
    }
}
