// Stand-in for Minecraft's ServerWorld: a server world that also records particles.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class class_3218 extends class_1937 {
    public final List<Particles> particles = new ArrayList<>();

    public class_3218() {
        super(false);
    }

    public <T extends class_2394> int method_65096(T particle, double x, double y, double z, int count,
                                                   double dx, double dy, double dz, double speed) {
        particles.add(new Particles(particle, x, y, z, count));
        return count;
    }

    // One above the highest non-air block of the column; the world's bottom, -64, when it has none.
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        int top = -64;
        for (Map.Entry<class_2338, class_2680> block : blocks.entrySet()) {
            class_2338 pos = block.getKey();
            if (pos.x() == x && pos.z() == z && !block.getValue().method_26215()) {
                top = Math.max(top, pos.y() + 1);
            }
        }
        return top;
    }

    public record Particles(class_2394 type, double x, double y, double z, int count) {
    }
}
