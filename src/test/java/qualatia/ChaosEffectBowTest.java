/*
 * Checks the bow item from its two entrypoints through drawing, releasing and its tooltip. Each
 * test builds its own class_3218 world and arms players through archer. It then drives the bow
 * through release or a direct call. Afterwards it reads back what the world recorded (entities,
 * sounds) in the order it was added, along with the changes to the player and the held stack. The
 * tooltip test also loads en_us.json from the classpath, so every tooltip key has to exist both on
 * the item and in that file.
 */
package qualatia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.*;
import qualatia.entity.ChaosArrowEntity;
import qualatia.item.ChaosEffectBowItem;

class ChaosEffectBowTest {
    private static final class_1792 BOW = ChaosEffectBow.CHAOS_EFFECT_BOW_ITEM;
    private static final class_1268 OFF_HAND = class_1268.field_5810;

    // A player with the bow in the off hand and arrows in slot 1.
    private static class_1657 archer(class_1937 world, boolean creative, int arrows) {
        class_1657 player = new class_1657(world, creative);
        player.method_31548().method_5447(40, new class_1799(BOW));
        // With zero arrows the slot gets the shared class_1799.field_8037 object, not a zero-count
        // stack; releaseRules later compares that slot with the same object by identity.
        player.method_31548().method_5447(1, arrows > 0 ? new class_1799(class_1802.field_8107, arrows) : class_1799.field_8037);
        return player;
    }

    private static boolean release(class_1657 player, int drawTicks) {
        // Passes 72000 minus the draw length, so release(player, 20) passes 71980; the pull and
        // release tests vary only drawTicks and get back the bow's own return value.
        return BOW.method_7840(player.method_5998(OFF_HAND), player.method_37908(), player, 72000 - drawTicks);
    }

    /**
     * Keeps only chaos arrows in the order the world stored them, which pullCurve relies on to
     * match each arrow to its draw.
     */
    private static List<ChaosArrowEntity> arrows(class_1937 world) {
        return world.entities.stream().filter(ChaosArrowEntity.class::isInstance).map(ChaosArrowEntity.class::cast).toList();
    }

    @Test
    void mainEntrypointRegistersBowAndArrowTypeAndAddsBowToCombatTab() {
        new ChaosEffectBow().onInitialize();
        // Namespace chaos-effect-bow-j7z5jlfh and path qualatia, the pair the item and entity lang
        // keys in the tooltip test are built from; one id has to name both the item and the arrow
        // type.
        class_2960 id = class_2960.method_60655("chaos-effect-bow-j7z5jlfh", "qualatia");
        class_1792 item = class_7923.field_41178.entries().get(class_5321.method_29179(class_7924.field_41197, id));
        assertInstanceOf(ChaosEffectBowItem.class, item);
        assertEquals(1, item.getMaxCount());
        assertEquals(384, item.getMaxDamage());
        assertEquals(64, ChaosEffectBow.CHAOS_ARROW_ENTITY_TYPE.trackRange());
        assertSame(ChaosEffectBow.CHAOS_ARROW_ENTITY_TYPE, class_7923.field_41177.entries().get(class_5321.method_29179(class_7924.field_41266, id)));
        FabricItemGroupEntries combat = new FabricItemGroupEntries();
        // Runs every listener registered for the Combat key into a fresh collector; the bow must
        // turn up among the collected stacks, matched by item identity.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        assertTrue(combat.stacks.stream().anyMatch(stack -> stack.method_7909() == item));
    }

    @Test
    void clientEntrypointRegistersArrowRenderer() {
        new ChaosEffectBowClient().onInitializeClient();
        assertInstanceOf(class_954.class, EntityRendererRegistry.get(ChaosEffectBow.CHAOS_ARROW_ENTITY_TYPE).create(new class_5617.class_5618()));
    }

    @Test
    void drawingNeedsArrowsUnlessCreative() {
        class_3218 world = new class_3218();
        class_1657 withArrows = archer(world, false, 1);
        assertSame(class_1269.field_21466, BOW.method_7836(world, withArrows, OFF_HAND));
        assertSame(OFF_HAND, withArrows.method_6058());
        // Results are compared by identity with the shared constants, so a new object of the same
        // class would fail; without arrows a survival player gets field_5814 while a creative one
        // still gets field_21466.
        assertSame(class_1269.field_5814, BOW.method_7836(world, archer(world, false, 0), OFF_HAND));
        assertSame(class_1269.field_21466, BOW.method_7836(world, archer(world, true, 0), OFF_HAND));
    }

    @Test
    void fullDrawFiresOneCriticalChaosArrow() {
        class_3218 world = new class_3218();
        class_1657 player = archer(world, false, 5);
        player.method_5814(1.0, 2.0, 3.0);
        assertTrue(release(player, 20));
        ChaosArrowEntity arrow = assertInstanceOf(ChaosArrowEntity.class, world.entities.get(0));
        assertEquals(1, world.entities.size());
        assertTrue(arrow.isCritical());
        assertSame(player, arrow.getOwner());
        // With yaw and pitch left at 0, the whole launch speed is expected on the z axis: 3.0 at a
        // full 20-tick draw.
        assertEquals(3.0, arrow.method_18798().field_1350, 1e-6);
        // The arrow has to start 0.1 below what method_23320 reports for the shooter, which stands
        // at y = 2.0.
        assertEquals(player.method_23320() - 0.1, arrow.method_23318(), 1e-9);
        // One shot uses one arrow (5 down to 4), costs the bow one point of damage and records one
        // sound and one use stat.
        assertEquals(4, player.method_31548().method_5438(1).getCount());
        assertEquals(1, player.method_5998(OFF_HAND).getDamage());
        assertSame(class_3417.field_14600, world.sounds.get(0).sound());
        assertEquals(1, player.stats.get(class_3468.field_15372.method_14956(BOW)));
    }

    @Test
    void pullCurve() {
        class_3218 world = new class_3218();
        class_1657 player = archer(world, false, 9);
        // A 2-tick draw still returns true yet spawns nothing and plays no sound.
        assertTrue(release(player, 2));
        assertTrue(world.entities.isEmpty());
        assertTrue(world.sounds.isEmpty());
        release(player, 10);
        // The expected 1.25 fits p = ((t/20)^2 + 2(t/20)) / 3 with speed 3p: t = 10 gives 0.5,
        // then (0.25 + 1.0) / 3 ≈ 0.4167, times 3 = 1.25; the same curve gives p = 1 and speed 3.0
        // at t = 20, and 0.07 at t = 2.
        assertEquals(1.25, arrows(world).get(0).method_18798().field_1350, 1e-6);
        release(player, 19);
        release(player, 20);
        // The list holds the 10, 19 and 20 tick shots in that order; only the full draw is
        // critical, and 19 ticks (p ≈ 0.934 on the same curve) is not.
        assertEquals(List.of(false, false, true), arrows(world).stream().map(a -> a.isCritical()).toList());
    }

    @Test
    void releaseRules() {
        class_3218 world = new class_3218();
        assertFalse(release(archer(world, false, 0), 20));
        // A class_1309 that is not a player: the call returns true with 0 as its last argument and
        // the world must stay empty.
        assertTrue(BOW.method_7840(new class_1799(BOW), world, new class_1309(class_1299.PLAYER, world), 0));
        assertTrue(world.entities.isEmpty());

        class_1657 creative = archer(world, true, 3);
        // Creative shots use no arrows, and a creative player with none still fires, so two arrows
        // exist and the first player keeps all 3.
        release(creative, 20);
        release(archer(world, true, 0), 20);
        assertEquals(3, creative.method_31548().method_5438(1).getCount());
        assertEquals(2, arrows(world).size());

        class_1657 lastArrow = archer(world, false, 1);
        release(lastArrow, 20);
        assertSame(class_1799.field_8037, lastArrow.method_31548().method_5438(1));

        // A world built with true spawns nothing on release and leaves the arrow count at 2.
        class_1937 client = new class_1937(true);
        class_1657 onClient = archer(client, false, 2);
        release(onClient, 20);
        assertTrue(client.entities.isEmpty());
        assertEquals(2, onClient.method_31548().method_5438(1).getCount());
    }

    @Test
    void tooltipHasSevenTranslatedLinesAndAnAdvancedRangeLine() throws Exception {
        JsonObject lang;
        try (Reader reader = new InputStreamReader(getClass().getResourceAsStream("/assets/chaos-effect-bow-j7z5jlfh/lang/en_us.json"), "UTF-8")) {
            lang = JsonParser.parseReader(reader).getAsJsonObject();
        }
        // The first key is empty, so the first tooltip line is the bare prefix
        // item.qualatia.qualatia.tooltip and the other six add a suffix.
        List<String> keys = List.of("", ".effects", ".status", ".environmental", ".movement", ".inventory", ".warning");
        List<class_5250> basic = tooltip(false);
        assertEquals(7, basic.size());
        for (int i = 0; i < 7; i++) {
            assertEquals("item.qualatia.qualatia.tooltip" + keys.get(i), basic.get(i).text);
            assertTrue(basic.get(i).translatable && lang.has(basic.get(i).text));
        }
        // Formatting lists are compared in order: gold on the first line, then dark_red followed
        // by italic on the last, by the names in class_124.
        assertEquals(List.of(class_124.field_1065), basic.get(0).formatting);
        assertEquals(List.of(class_124.field_1079, class_124.field_1056), basic.get(6).formatting);
        assertTrue(lang.has("item.chaos-effect-bow-j7z5jlfh.qualatia") && lang.has("entity.chaos-effect-bow-j7z5jlfh.qualatia"));

        List<class_5250> advanced = tooltip(true);
        assertEquals(8, advanced.size());
        assertFalse(advanced.get(7).translatable);
        assertEquals("36 Chaos Effects | Range: 15 blocks", advanced.get(7).text);
    }

    private static List<class_5250> tooltip(boolean advanced) {
        List<class_5250> lines = new ArrayList<>();
        // Passes null and a new class_10712, and casts each appended line, so a line that is not a
        // class_5250 fails with ClassCastException; the supplier hands the bow the advanced flag.
        BOW.method_67187(new class_1799(BOW), null, new class_10712(), text -> lines.add((class_5250) text), () -> advanced);
        return lines;
    }
}
