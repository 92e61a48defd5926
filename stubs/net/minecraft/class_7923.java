// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7923 {
    public static final class_7922<class_1792> field_41178 = create();
    public static final class_7922<class_1299<?>> field_41177 = create();

    private static <T> class_7922<T> create() {
        Map<class_5321<T>, T> entries = new LinkedHashMap<>();
        return () -> entries;
    }
}
