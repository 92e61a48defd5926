// Stand-in for Minecraft's World: client or server, block states by position (air where unset), the
// entities spawned, and the explosions and sounds made, recorded.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public final boolean field_9236;
    public final Map<class_2338, class_2680> blocks = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Explosion> explosions = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    private final class_5819 random = new Random()::nextFloat;

    public class_1937(boolean isClient) {
        this.field_9236 = isClient;
    }

    public class_2680 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        blocks.put(pos, state);
        return true;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public void method_8437(class_1297 source, double x, double y, double z, float power, class_7867 sourceType) {
        // Only records the explosion, touching no block or entity, unlike the game.
        explosions.add(new Explosion(source, x, y, z, power));
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(sound, x, y, z, category, volume, pitch));
    }

    public class_5819 method_8409() {
        return random;
    }

    public MinecraftServer method_8503() {
        // Returns a new server object on every call; the game returns its one server.
        return field_9236 ? null : new MinecraftServer();
    }

    public enum class_7867 {
        field_40891
    }

    public record Explosion(class_1297 source, double x, double y, double z, float power) {
    }

    public record Sound(class_3414 sound, double x, double y, double z, class_3419 category, float volume, float pitch) {
    }
}
