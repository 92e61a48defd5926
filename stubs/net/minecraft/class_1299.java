// Stand-in for Minecraft's EntityType: what the type was built with.
package net.minecraft;

public record class_1299<T extends class_1297>(class_4049<T> factory, class_1311 spawnGroup, class_4048 dimensions,
                                               int trackRange, int updateRate, class_5321<class_1299<?>> key) {
    public static final class_1299<class_1538> field_6112 = vanilla("lightning_bolt", class_1538::new, class_4048.method_18385(0.0F, 0.0F));
    public static final class_1299<class_1542> ITEM = vanilla("item", null, class_4048.method_18385(0.25F, 0.25F));
    public static final class_1299<class_1657> PLAYER = vanilla("player", null, new class_4048(0.6F, 1.8F, 1.62F));

    private static <T extends class_1297> class_1299<T> vanilla(String id, class_4049<T> factory, class_4048 dimensions) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", id));
        // Every type here gets the same spawn group, tracking range 16 and update rate 3; the game
        // sets these per type.
        return new class_1299<>(factory, class_1311.field_17715, dimensions, 16, 3, key);
    }

    @FunctionalInterface
    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }
}
