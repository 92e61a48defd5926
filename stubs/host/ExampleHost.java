// Not part of the mod: plays Fabric Loader's and the game's part on the stand-ins in stubs/, so the mod
// can be started and watched here. It calls the mod as the game would and prints what comes of it.
package host;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        // 1. The entrypoints that fabric.mod.json names, main first, as the loader calls them.
        JsonObject mod = read("/fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry is read as a plain class name and built with its no-argument constructor,
        // unlike Fabric Loader, which also accepts object entries naming a language adapter.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            System.out.println("main entrypoint " + name.getAsString());
            ((ModInitializer) create(name.getAsString())).onInitialize();
        }
        // Client entrypoints always run here, unlike Fabric Loader, which calls them only when the
        // game runs as a client.
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            System.out.println("client entrypoint " + name.getAsString());
            ((ClientModInitializer) create(name.getAsString())).onInitializeClient();
        }

        // 2. What the mod registered.
        String modId = mod.get("id").getAsString();
        JsonObject lang = read("/assets/" + modId + "/lang/en_us.json");
        class_2960 id = class_2960.method_60655(modId, "qualatia");
        class_1792 bow = class_7923.field_41178.entries().get(class_5321.method_29179(class_7924.field_41197, id));
        System.out.printf("item %s: max count %d, max damage %d%n", id, bow.getMaxCount(), bow.getMaxDamage());
        class_1299<?> type = class_7923.field_41177.entries().get(class_5321.method_29179(class_7924.field_41266, id));
        System.out.printf("entity type %s: spawn group %s, size %.1f x %.1f, track range %d, update rate %d%n", id,
                type.spawnGroup(), type.dimensions().width(), type.dimensions().height(), type.trackRange(), type.updateRate());
        System.out.println("renderer for it: " + EntityRendererRegistry.get(type).create(new class_5617.class_5618()).getClass().getSimpleName());

        // 3. The Combat tab, built with the listeners registered for it.
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        System.out.println("Combat tab holds " + combat.stacks);

        // 4. A survival player shoots at another some blocks ahead, then at the floor, then lets go early.
        class_3222 shooter = new class_3222(new class_3218(), false);
        shooter.method_31548().method_5447(0, new class_1799(bow));
        shooter.method_31548().method_5447(1, new class_1799(class_1802.field_8107, 16));
        for (int shot = 1; shot <= 6; shot++) {
            shoot(shooter, "shot " + shot + " at the target", 0.0F, 20);
        }
        shoot(shooter, "shot at the floor", 60.0F, 20);
        shoot(shooter, "short draw at the target", 0.0F, 2);

        // 5. The tooltip, each key translated with the mod's en_us.json.
        for (boolean advanced : new boolean[] {false, true}) {
            System.out.println(advanced ? "advanced tooltip:" : "tooltip:");
            bow.method_67187(new class_1799(bow), new class_1792.class_9635() {
            }, new class_10712(), text -> {
                class_5250 line = (class_5250) text;
                String shown = line.translatable && lang.has(line.text) ? lang.get(line.text).getAsString() : line.text;
                System.out.println("  " + shown + " " + line.formatting);
            }, () -> advanced);
        }
    }

    private static void shoot(class_3222 shooter, String title, float pitch, int drawTicks) throws Exception {
        class_3218 world = new class_3218();
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                world.method_8501(new class_2338(x, 0, z), class_2246.STONE.method_9564());
            }
        }
        shooter.method_48105(world, 0.5, 1.0, 0.5, Set.of(), 0.0F, pitch, false);
        class_3222 target = new class_3222(world, false);
        target.method_48105(world, 0.5, 1.0, 8.5, Set.of(), 180.0F, 0.0F, false);
        target.method_31548().method_5447(0, new class_1799(class_1802.field_8229, 5));
        target.method_31548().method_5447(20, new class_1799(class_1802.field_8423, 7));
        world.method_8649(target);

        System.out.println("--- " + title + ", released after " + drawTicks + " ticks");
        class_1799 bow = shooter.method_5998(class_1268.field_5808);
        class_1269 use = bow.method_7909().method_7836(world, shooter, class_1268.field_5808);
        System.out.println("use: " + (use instanceof class_1269.class_9860 ? "success" : "fail"));
        bow.method_7909().method_7840(bow, world, shooter, bow.method_7909().method_7881(bow, shooter) - drawTicks);
        int before = world.entities.size();
        for (class_1297 entity : List.copyOf(world.entities)) {
            if (entity instanceof class_1667 arrow) {
                for (int tick = 0; tick < 200 && !arrow.hasStopped(); tick++) {
                    arrow.method_5773();
                }
                System.out.println("arrow: critical " + arrow.isCritical() + ", stopped " + arrow);
            }
        }
        System.out.println("target: " + target + ", velocity " + target.method_18798() + ", fire ticks " + target.fireTicks
                + ", frozen ticks " + target.frozenTicks + ", inventory " + inventory(target));
        target.effects.values().forEach(e -> System.out.println("effect " + e.effect().value().id() + " for " + e.duration() + " ticks, amplifier " + e.amplifier()));
        System.out.println("blocks set: " + world.blocks.entrySet().stream().filter(e -> e.getValue().block() != class_2246.STONE)
                .map(e -> e.getValue().block().id() + " at " + e.getKey()).toList());
        world.explosions.forEach(System.out::println);
        world.particles.forEach(System.out::println);
        world.sounds.forEach(System.out::println);
        world.entities.stream().skip(before).forEach(e -> System.out.println("spawned " + e));
        System.out.println("shooter: inventory " + inventory(shooter) + ", bow damage " + bow.getDamage() + ", bow used "
                + shooter.stats.getOrDefault(class_3468.field_15372.method_14956(bow.method_7909()), 0) + " times");
    }

    private static String inventory(class_1657 player) {
        List<String> slots = new ArrayList<>();
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            if (!player.method_31548().method_5438(i).method_7960()) {
                slots.add(i + ": " + player.method_31548().method_5438(i));
            }
        }
        return slots.toString();
    }

    private static Object create(String className) throws Exception {
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    private static JsonObject read(String resource) throws Exception {
        try (InputStreamReader reader = new InputStreamReader(ExampleHost.class.getResourceAsStream(resource), "UTF-8")) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }
}
