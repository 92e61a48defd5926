// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_6880<class_1291> field_5899 = effect("poison"),
            field_5900 = effect("dolphins_grace"),
            field_5901 = effect("mining_fatigue"),
            field_5902 = effect("levitation"),
            field_5903 = effect("hunger"),
            field_5904 = effect("speed"),
            field_5905 = effect("invisibility"),
            field_5906 = effect("slow_falling"),
            field_5907 = effect("resistance"),
            field_5908 = effect("unluck"),
            field_5909 = effect("slowness"),
            field_5911 = effect("weakness"),
            field_5912 = effect("glowing"),
            field_5913 = effect("jump_boost"),
            field_5915 = effect("instant_health"),
            field_5916 = effect("nausea"),
            field_5919 = effect("blindness"),
            field_5920 = effect("wither"),
            field_5921 = effect("instant_damage"),
            field_5925 = effect("night_vision"),
            field_5927 = effect("conduit_power"),
            field_38092 = effect("darkness");

    /**
     * Each entry wraps only an id, while the game's effects are registered objects carrying a
     * category and a colour.
     */
    private static class_6880<class_1291> effect(String id) {
        class_1291 effect = new class_1291(id);
        return () -> effect;
    }
}
