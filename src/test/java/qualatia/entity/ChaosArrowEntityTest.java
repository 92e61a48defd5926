/*
 * Tests how the int in an arrow's chaosEffect field decides what a hit does: to the struck entity,
 * around it, or at a struck block. Each test forces the code with reflection. It then either calls
 * the hit handlers directly through hit and hitBlock, or flies a real arrow by ticking it. Finally
 * it reads what the world recorded: explosions, particles, sounds, blocks and spawned entities.
 * JUnit gives every test a new instance and so a new world, but within one test these records pile
 * up, so later assertions index into them or clear them first.
 */
package qualatia.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;

import org.junit.jupiter.api.Test;

import net.minecraft.*;

class ChaosArrowEntityTest {
    private final class_3218 world = new class_3218();

    // Nothing but reflection can choose the code an arrow rolled.
    private static ChaosArrowEntity withCode(ChaosArrowEntity arrow, int code) throws Exception {
        Field chaosEffect = ChaosArrowEntity.class.getDeclaredField("chaosEffect");
        chaosEffect.setAccessible(true);
        // Runs after the constructor and replaces the rolled value; the field must stay an int
        // named chaosEffect or every test here throws.
        chaosEffect.setInt(arrow, code);
        return arrow;
    }

    private static ChaosArrowEntity arrow(class_1937 world, int code) throws Exception {
        // Every arrow starts at (0.5, 1.5, 0.5), the point where arrow-centred blasts and
        // particles are expected.
        return withCode(new ChaosArrowEntity(world, 0.5, 1.5, 0.5), code);
    }

    private ChaosArrowEntity hit(int code, class_1297 target) throws Exception {
        ChaosArrowEntity arrow = arrow(world, code);
        // Calls the entity-hit handler directly with a hit on target, with no flight or collision
        // involved.
        arrow.method_7454(new class_3966(target));
        return arrow;
    }

    private void hitBlock(int code, class_2338 pos) throws Exception {
        arrow(world, code).method_24920(new class_3965(pos));
    }

    private class_3222 target() {
        class_3222 player = new class_3222(world, false);
        // (0.5, 1.0, 3.5) floors to block (0, 1, 3), the position the block codes are checked
        // against.
        player.method_5814(0.5, 1.0, 3.5);
        return player;
    }

    private long count(class_2248 block) {
        return world.blocks.values().stream().filter(state -> state.block() == block).count();
    }

    @Test
    void arrowFlyingIntoALivingEntityAppliesItsCode() throws Exception {
        class_3222 shooter = new class_3222(world, false);
        shooter.method_5814(0.5, 1.0, 0.5);
        class_3222 target = target();
        world.method_8649(shooter);
        world.method_8649(target);
        ChaosArrowEntity arrow = withCode(new ChaosArrowEntity(world, shooter), 0);
        // The target stands three blocks further along z; twenty ticks leave ample margin for a
        // speed-3.0 arrow.
        arrow.method_24919(shooter, 0.0F, 0.0F, 0.0F, 3.0F, 1.0F);
        for (int tick = 0; tick < 20; tick++) {
            arrow.method_5773();
        }
        assertEquals(new class_1293(class_1294.field_5899, 200, 1), target.effects.get(class_1294.field_5899));
    }

    @Test
    void arrowFlyingIntoABlockAppliesItsCode() throws Exception {
        world.method_8501(new class_2338(0, 1, 4), class_2246.STONE.method_9564());
        ChaosArrowEntity arrow = arrow(world, 25);
        // Moving 2.0 along z per tick, the arrow reaches the stone at (0, 1, 4) within a few
        // ticks; code 25 has to put field_10164 one block above it.
        arrow.method_18800(0.0, 0.0, 2.0);
        for (int tick = 0; tick < 20; tick++) {
            arrow.method_5773();
        }
        assertSame(class_2246.field_10164, world.method_8320(new class_2338(0, 2, 4)).block());
    }

    @Test
    void pickedUpAsAVanillaArrow() throws Exception {
        assertSame(class_1802.field_8107, arrow(world, 7).method_7445().method_7909());
    }

    @Test
    void nothingHappensOnAClientWorldOrToANonLivingTargetOfAStatusCode() throws Exception {
        class_1937 client = new class_1937(true);
        class_3222 target = target();
        // On a client world neither an explosion code nor a block code may record anything.
        arrow(client, 2).method_7454(new class_3966(target));
        arrow(client, 23).method_24920(new class_3965(new class_2338(0, 0, 0)));
        assertTrue(client.explosions.isEmpty() && client.blocks.isEmpty());

        hit(0, new class_1542(world, 0.5, 1.0, 3.5, new class_1799(class_1802.field_8229, 1)));
        assertTrue(world.particles.isEmpty());
    }

    @Test
    void explosionCodesBlastAtTheArrow() throws Exception {
        ChaosArrowEntity arrow = hit(2, target());
        assertEquals(new class_1937.Explosion(arrow, 0.5, 1.5, 0.5, 3.0F), world.explosions.get(0));
        hit(28, target());
        assertEquals(2.0F, world.explosions.get(1).power());
        assertEquals(2, world.explosions.size()); // the second blast waits a second without holding the hit
        // Polls every 50 ms for at most 100 rounds, five seconds in all, and stops as soon as the
        // third blast appears.
        for (int wait = 0; wait < 100 && world.explosions.size() < 3; wait++) {
            Thread.sleep(50L);
        }
        assertEquals(new class_1937.Explosion(null, 0.5, 1.5, 0.5, 2.5F), world.explosions.get(2));
    }

    @Test
    void movementCodes() throws Exception {
        class_3222 target = target();
        target.method_18800(0.4, 0.1, -0.2);
        hit(21, target);
        // From (0.4, 0.1, -0.2), the expected result fits x and z times 5 and y plus 2.0: 0.4 × 5
        // = 2.0, -0.2 × 5 = -1.0, 0.1 + 2.0 = 2.1.
        assertEquals("(2.00, 2.10, -1.00)", target.method_18798().toString());
        assertTrue(target.field_6007);
        hit(22, target);
        assertEquals("(0.00, 3.00, 0.00)", target.method_18798().toString());

        // The floor from -20 to 20 covers every spot within 16 of (0.5, 3.5): x from -15.5 to
        // 16.5, z from -12.5 to 19.5.
        for (int x = -20; x <= 20; x++) {
            for (int z = -20; z <= 20; z++) {
                world.method_8501(new class_2338(x, 0, z), class_2246.STONE.method_9564());
            }
        }
        hit(16, target);
        assertEquals(1.0, target.method_23318());
        assertTrue(Math.abs(target.method_23317() - 0.5) <= 16 && Math.abs(target.method_23321() - 3.5) <= 16);
        assertSame(class_3417.field_14879, world.sounds.get(0).sound());
        class_1309 mob = new class_1309(class_1299.PLAYER, world);
        hit(16, mob);
        // A class_1309 hit by code 16 is left where it was, still at x = 0.0.
        assertEquals(0.0, mob.method_23317());
    }

    @Test
    void worldCodesAroundTheTarget() throws Exception {
        class_3222 target = target();
        hit(3, target);
        assertEquals(300, target.frozenTicks);
        hit(17, target);
        assertEquals(200, target.fireTicks);
        hit(18, target);
        // The spawned entity prints its type key and position, so it has to stand on the target's
        // (0.5, 1.0, 3.5).
        assertEquals("minecraft:lightning_bolt at (0.50, 1.00, 3.50)", world.entities.get(0).toString());

        hit(24, target);
        assertSame(class_2246.field_10382, world.method_8320(new class_2338(0, 1, 3)).block());
        hit(25, target);
        assertSame(class_2246.field_10164, world.method_8320(new class_2338(0, 2, 3)).block());
        world.blocks.clear();
        world.method_8501(new class_2338(1, 1, 3), class_2246.STONE.method_9564());
        hit(32, target);
        // Eight field_10295 blocks are expected, and the stone beside the target has to stay.
        assertEquals(8, count(class_2246.field_10295));
        assertEquals(1, count(class_2246.STONE));
        world.blocks.clear();
        hit(23, target);
        assertEquals(26, count(class_2246.field_10540));
        // Besides placing 26 field_10540 blocks, code 23 has to leave (0, 2, 3), one above the
        // target's block, empty.
        assertTrue(world.method_8320(new class_2338(0, 2, 3)).method_26215());
    }

    @Test
    void inventoryCodes() throws Exception {
        class_3222 target = target();
        class_1657 plain = new class_1657(world, false);
        // Both players get the same items and the same code 19 hit, but only the class_3222 target
        // changes: slot 35 emptied, slot 10 filled, slot 0 untouched and one sync counted.
        for (class_1657 player : new class_1657[] {target, plain}) {
            player.method_31548().method_5447(0, new class_1799(class_1802.field_8229, 5));
            player.method_31548().method_5447(20, new class_1799(class_1802.field_8279, 2));
            player.method_31548().method_5447(35, new class_1799(class_1802.field_8423, 3));
            hit(19, player);
        }
        assertFalse(target.method_31548().method_5438(10).method_7960());
        assertTrue(target.method_31548().method_5438(35).method_7960());
        assertEquals(5, target.method_31548().method_5438(0).getCount());
        assertEquals(1, target.field_7498.syncs);
        assertFalse(plain.method_31548().method_5438(35).method_7960());

        hit(33, target());
        class_3222 dropper = target();
        dropper.method_31548().method_5447(7, new class_1799(class_1802.field_8229, 5));
        hit(33, dropper);
        assertEquals(4, dropper.method_31548().method_5438(7).getCount());
        // One of the five items leaves slot 7 and lands in the world as a class_1542 holding one.
        assertEquals(1, ((class_1542) world.entities.get(0)).stack.getCount());

        class_3222 hungry = target();
        hit(31, hungry);
        int food = hungry.method_31548().method_5438(0).getCount();
        // The first code 31 hit puts 1 to 3 food into the empty slot 0; once all 36 slots hold 64
        // arrows, the second hit spills into the world, making two entities with the dropper's
        // item.
        assertTrue(food >= 1 && food <= 3);
        for (int slot = 0; slot < 36; slot++) {
            hungry.method_31548().method_5447(slot, new class_1799(class_1802.field_8107, 64));
        }
        hit(31, hungry);
        assertEquals(2, world.entities.size());
    }

    @Test
    void blockHitCodes() throws Exception {
        class_2338 pos = new class_2338(2, 0, 5);
        hitBlock(2, pos);
        hitBlock(28, pos);
        assertEquals(2, world.explosions.size());
        for (class_1937.Explosion explosion : world.explosions) {
            // Block blasts centre on the block coordinates (2, 0, 5), not on the arrow, at power
            // 2.5 with the arrow as source; on an entity hit code 2 gave power 3.0 at the arrow.
            assertEquals(new class_1937.Explosion(assertInstanceOf(ChaosArrowEntity.class, explosion.source()), 2, 0, 5, 2.5F), explosion);
        }
        hitBlock(24, pos);
        assertSame(class_2246.field_10382, world.method_8320(pos.method_10084()).block());
        hitBlock(25, pos);
        assertSame(class_2246.field_10164, world.method_8320(pos.method_10084()).block());
        world.blocks.clear();
        world.method_8501(new class_2338(3, 1, 5), class_2246.STONE.method_9564());
        hitBlock(32, pos);
        assertEquals(8, count(class_2246.field_10295));
        assertTrue(world.method_8320(new class_2338(2, 0, 5)).method_26215());
        world.blocks.clear();
        hitBlock(23, pos);
        assertEquals(26, count(class_2246.field_10540));
        hitBlock(0, pos);
        // Code 0 on a block adds 15 field_11216 particles at the arrow's position, read from the
        // end of the list.
        assertEquals(new class_3218.Particles(class_2398.field_11216, 0.5, 1.5, 0.5, 15), world.particles.get(world.particles.size() - 1));
    }
}
