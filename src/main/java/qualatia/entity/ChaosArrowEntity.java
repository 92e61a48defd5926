/*
 * Defines an arrow subclass that draws one of 36 numbered outcomes when it is constructed and
 * applies that outcome on impact. Each constructor stores a random number from 0 to 35 in
 * chaosEffect. The entity-hit hook passes the struck entity to applyChaosEffect, and the block-hit
 * hook passes the struck block position to applyChaosEffectAtPosition, which handles only six of
 * those numbers. Both paths return at once when the world's field_9236 flag is set. The larger
 * cases call private helpers that place blocks, rearrange or drop inventory items, or move a
 * player, and most cases emit particles through spawnParticles; randomness comes from a single
 * static Random.
 */
package qualatia.entity;

import qualatia.ChaosEffectBow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1538;
import net.minecraft.class_1657;
import net.minecraft.class_1667;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

public class ChaosArrowEntity extends class_1667 {
    /**
     * One Random is shared by every arrow instance. It drives the effect roll, the teleport
     * offsets, the inventory shuffle, the food choice and the choice of dropped stack.
     */
    private static final Random CHAOS_RANDOM = new Random();
    /**
     * Every constructor overwrites this value, so -1 never reaches a switch. A value outside 0 to
     * 35 would match no case in applyChaosEffect and would reach only the default branch in
     * applyChaosEffectAtPosition.
     */
    private int chaosEffect = -1; // Will be rolled when arrow is created

    /**
     * This is the factory passed to the entity type in ChaosEffectBow, so arrows created through
     * the type also get their own roll.
     */
    public ChaosArrowEntity(class_1299<? extends class_1667> entityType, class_1937 world) {
        super(entityType, world);
        rollChaosEffect();
    }

    public ChaosArrowEntity(class_1937 world, class_1309 owner) {
        super(ChaosEffectBow.CHAOS_ARROW_ENTITY_TYPE, world);
        this.method_7432(owner);
        // Starts the arrow at the owner's x and z, at a height 0.1 below the value returned by
        // method_23320, after method_7432 has recorded the owner.
        this.method_5814(owner.method_23317(), owner.method_23320() - 0.1, owner.method_23321());
        rollChaosEffect();
    }

    /**
     * Takes no owner; it only places the arrow at the given coordinates and rolls an effect.
     */
    public ChaosArrowEntity(class_1937 world, double x, double y, double z) {
        super(ChaosEffectBow.CHAOS_ARROW_ENTITY_TYPE, world);
        this.method_5814(x, y, z);
        rollChaosEffect();
    }

    /**
     * Each value has a 1 in 36 chance. The bound must equal the number of case labels in
     * applyChaosEffect, or any case at or above the bound is never drawn.
     */
    private void rollChaosEffect() {
        // Roll for one of 36 possible effects (0-35)
        this.chaosEffect = CHAOS_RANDOM.nextInt(36);
    }

    /**
     * The base entity-hit handling runs first, and only then is the chaos effect applied to the
     * entity from method_17782.
     */
    @Override
    protected void method_7454(class_3966 entityHitResult) {
        super.method_7454(entityHitResult);
        applyChaosEffect(entityHitResult.method_17782());
    }

    /**
     * Block hits follow the same order: the base handling runs first, then the position variant is
     * applied to the block position from method_17777.
     */
    @Override
    protected void method_24920(class_3965 blockHitResult) {
        super.method_24920(blockHitResult);
        applyChaosEffectAtPosition(blockHitResult.method_17777());
    }

    private void applyChaosEffect(class_1297 target) {
        // Both effect methods stop here when field_9236 is set, so everything below runs only when
        // that flag is false, including block placement and the delayed explosion.
        if (this.method_37908().field_9236) return;

        // Cases that cast to class_1309, class_1657 or class_3222 do nothing for other targets.
        // Cases 2, 17, 21, 22, 23, 24, 25, 28 and 32 act on any entity, and case 18 does too when
        // the world is a class_3218.
        switch (chaosEffect) {
            case 0:
                if (target instanceof class_1309 living) {
                    // Every class_1309 case follows one pattern: one or more method_6092 calls,
                    // each with a new class_1293 built from a class_1294 constant and two ints,
                    // followed by a particle burst of the given count at the arrow's position.
                    living.method_6092(new class_1293(class_1294.field_5899, 200, 1));
                    spawnParticles(class_2398.field_11246, 10);
                }
                break;

            case 1:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5920, 100, 0));
                    spawnParticles(class_2398.field_11251, 15);
                }
                break;

            case 2: // Explosion effect
                // Centered on the arrow rather than the target, with strength 3.0. The block-hit
                // version instead uses 2.5 at the block's whole-number coordinates.
                this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 3.0f, class_1937.class_7867.field_40891);
                break;

            case 3:
                if (target instanceof class_1309 living) {
                    living.method_32317(300);
                    spawnParticles(class_2398.field_28013, 20);
                }
                break;

            case 4:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5902, 100, 2));
                    spawnParticles(class_2398.field_11207, 8);
                }
                break;

            case 5:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5919, 200, 0));
                    spawnParticles(class_2398.field_11233, 12);
                }
                break;

            case 6:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5916, 200, 0));
                    living.method_6092(new class_1293(class_1294.field_38092, 100, 0));
                    spawnParticles(class_2398.field_11214, 15);
                }
                break;

            case 7:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5909, 200, 4));
                    spawnParticles(class_2398.field_11219, 10);
                }
                break;

            case 8:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5904, 200, 3));
                    spawnParticles(class_2398.field_11204, 10);
                }
                break;

            case 9:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5913, 200, 5));
                    spawnParticles(class_2398.field_11211, 12);
                }
                break;

            case 10:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5911, 200, 2));
                    spawnParticles(class_2398.field_11231, 8);
                }
                break;

            case 11:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5921, 1, 1));
                    spawnParticles(class_2398.field_11209, 15);
                }
                break;

            case 12:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5915, 1, 1));
                    spawnParticles(class_2398.field_11201, 10);
                }
                break;

            case 13:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5905, 200, 0));
                    spawnParticles(class_2398.field_11249, 12);
                }
                break;

            case 14:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5912, 400, 0));
                    spawnParticles(class_2398.field_28479, 15);
                }
                break;

            case 15:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5901, 200, 2));
                    spawnParticles(class_2398.field_11250, 8);
                }
                break;

            case 16: // Chaos Teleport
                // Requires a class_1657 target, so any other target receives nothing, not even
                // particles.
                if (target instanceof class_1657 player && !this.method_37908().field_9236) {
                    teleportRandomly(player);
                }
                break;

            case 17: // Set on fire
                // No type check is made, because method_5639 is called on class_1297; every struck
                // entity gets it.
                target.method_5639(10.0f);
                spawnParticles(class_2398.field_11240, 20);
                break;

            case 18: // Lightning strike
                if (!this.method_37908().field_9236 && this.method_37908() instanceof class_3218 serverWorld) {
                    class_1538 lightning = new class_1538(class_1299.field_6112, serverWorld);
                    // The bolt is placed at the target's coordinates, while spawnParticles still
                    // uses the arrow's own position.
                    lightning.method_24203(target.method_23317(), target.method_23318(), target.method_23321());
                    serverWorld.method_8649(lightning);
                    spawnParticles(class_2398.field_29644, 25);
                }
                break;

            case 19: // Shuffle inventory
                // Only class_3222 targets qualify, a narrower check than the class_1657 used by
                // cases 16, 31 and 33.
                if (target instanceof class_3222 player) {
                    shuffleInventory(player);
                }
                break;

            case 20:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5903, 200, 2));
                    spawnParticles(class_2398.field_11205, 10);
                }
                break;

            case 21: // Launch high into the air
                class_243 velocity = target.method_18798();
                // Both horizontal parts are multiplied by 5 and 2 is added to the vertical part,
                // so a velocity of (0.2, 0.1, -0.4) becomes (1.0, 2.1, -2.0).
                target.method_18800(velocity.field_1352 * 5, velocity.field_1351 + 2, velocity.field_1350 * 5);
                target.field_6007 = true;
                spawnParticles(class_2398.field_11236, 8);
                break;

            case 22: // Push up rapidly
                // Unlike case 21, the velocity is replaced outright, so any horizontal motion the
                // target had is discarded.
                target.method_18800(0, 3, 0);
                target.field_6007 = true;
                spawnParticles(class_2398.field_11204, 15);
                break;

            case 23: // Place obsidian cage around target
                if (!this.method_37908().field_9236) {
                    // The cage is centered on the target's block position from method_24515. Its
                    // floor layer therefore includes the cell at the target's own level.
                    createObsidianPrison(target.method_24515());
                }
                break;

            case 24: // Replace the block at the target
                if (!this.method_37908().field_9236) {
                    // Replaces the block at the target's own position. The block-hit version uses
                    // method_10084 of the struck position instead.
                    this.method_37908().method_8501(target.method_24515(), class_2246.field_10382.method_9564());
                    spawnParticles(class_2398.field_11202, 20);
                }
                break;

            case 25: // Place a block above the target
                if (!this.method_37908().field_9236) {
                    this.method_37908().method_8501(target.method_24515().method_10084(), class_2246.field_10164.method_9564());
                    spawnParticles(class_2398.field_11239, 15);
                }
                break;

            case 26:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5925, 1200, 0));
                    spawnParticles(class_2398.field_11215, 10);
                }
                break;

            case 27:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5908, 600, 2));
                    spawnParticles(class_2398.field_22247, 12);
                }
                break;

            case 28: // Double explosion - wait and explode again
                // The first blast uses the arrow as its source and strength 2.0; the delayed one
                // passes null and 2.5.
                this.method_37908().method_8437(this, this.method_23317(), this.method_23318(), this.method_23321(), 2.0f, class_1937.class_7867.field_40891);
                if (!this.method_37908().field_9236) {
                    // Wait 1 second off the server thread, then explode again on it
                    CompletableFuture.delayedExecutor(1L, TimeUnit.SECONDS, this.method_37908().method_8503()).execute(() -> {
                        // The lambda reads the arrow's coordinates when it runs, one second after
                        // the hit, so the second blast follows any movement of the arrow in
                        // between.
                        this.method_37908().method_8437(null, this.method_23317(), this.method_23318(), this.method_23321(), 2.5f, class_1937.class_7867.field_40891);
                    });
                }
                break;

            case 29:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5907, 200, 3));
                    spawnParticles(class_2398.field_11220, 15);
                }
                break;

            case 30:
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5906, 400, 0));
                    spawnParticles(class_2398.field_23956, 20);
                }
                break;

            case 31: // Give random food item
                if (target instanceof class_1657 player) {
                    giveRandomFood(player);
                }
                break;

            case 32: // Ice area of effect
                if (!this.method_37908().field_9236) {
                    // Covers the 3 by 3 square around the target's block at the same height. A
                    // target at (10, 64, 5) gives x from 9 to 11 and z from 4 to 6. Only cells
                    // whose state passes method_26215 are replaced; the other cells keep their
                    // block.
                    for (int x = -1; x <= 1; x++) {
                        for (int z = -1; z <= 1; z++) {
                            class_2338 icePos = target.method_24515().method_10069(x, 0, z);
                            if (this.method_37908().method_8320(icePos).method_26215()) {
                                this.method_37908().method_8501(icePos, class_2246.field_10295.method_9564());
                            }
                        }
                    }
                    spawnParticles(class_2398.field_28013, 25);
                }
                break;

            case 33: // Drop random item from inventory
                if (!this.method_37908().field_9236 && target instanceof class_1657 player) {
                    dropRandomItem(player);
                }
                break;

            case 34: // Combo of three effects
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5904, 100, 1));
                    living.method_6092(new class_1293(class_1294.field_5913, 100, 1));
                    living.method_6092(new class_1293(class_1294.field_5912, 100, 0));
                    spawnParticles(class_2398.field_11248, 30);
                }
                break;

            case 35: // Combo of two effects
                if (target instanceof class_1309 living) {
                    living.method_6092(new class_1293(class_1294.field_5900, 400, 0));
                    living.method_6092(new class_1293(class_1294.field_5927, 400, 0));
                    spawnParticles(class_2398.field_11238, 20);
                }
                break;
        }
    }

    /**
     * Only cases 2, 23, 24, 25, 28 and 32 do anything specific here. Every other roll, including
     * all the class_1309 and player cases, reaches the default branch because there is no entity
     * to act on.
     */
    private void applyChaosEffectAtPosition(class_2338 pos) {
        if (this.method_37908().field_9236) return;

        switch (chaosEffect) {
            case 2: // Explosion at position
            case 28: // Double explosion
                // Cases 2 and 28 share a single blast of strength 2.5 at the block's whole-number
                // coordinates: pos (10, 64, 5) gives (10.0, 64.0, 5.0). No second blast is
                // scheduled on this path.
                this.method_37908().method_8437(this, pos.method_10263(), pos.method_10264(), pos.method_10260(), 2.5f, class_1937.class_7867.field_40891);
                break;

            case 23: // Obsidian prison
                // The struck block itself becomes the cage center, so its position lies in the
                // cage floor and is overwritten.
                createObsidianPrison(pos);
                break;

            case 24:
                this.method_37908().method_8501(pos.method_10084(), class_2246.field_10382.method_9564());
                break;

            case 25:
                this.method_37908().method_8501(pos.method_10084(), class_2246.field_10164.method_9564());
                break;

            case 32: // Ice area
                for (int x = -1; x <= 1; x++) {
                    for (int z = -1; z <= 1; z++) {
                        // The square is raised by one compared with the entity case, so it sits on
                        // the layer above the struck block.
                        class_2338 icePos = pos.method_10069(x, 1, z);
                        if (this.method_37908().method_8320(icePos).method_26215()) {
                            this.method_37908().method_8501(icePos, class_2246.field_10295.method_9564());
                        }
                    }
                }
                break;

            default:
                // For other effects, just spawn some particles at the hit location
                spawnParticles(class_2398.field_11216, 15);
                break;
        }
    }

    /**
     * Every burst appears at the arrow's own position, even when the effect concerns a player
     * elsewhere. Nothing is emitted unless the world is a class_3218.
     */
    private void spawnParticles(class_2394 particle, int count) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            serverWorld.method_65096(particle, this.method_23317(), this.method_23318(), this.method_23321(), count, 0.5, 0.5, 0.5, 0.1);
        }
    }

    private void teleportRandomly(class_1657 player) {
        if (this.method_37908() instanceof class_3218 serverWorld) {
            // nextDouble returns a value in [0, 1), so each offset lies in [-16, 16) rather than
            // reaching +16.
            double x = player.method_23317() + (CHAOS_RANDOM.nextDouble() - 0.5) * 32; // ±16 blocks
            double z = player.method_23321() + (CHAOS_RANDOM.nextDouble() - 0.5) * 32; // ±16 blocks
            // Math.floor before the cast handles negative coordinates: x = -3.4 floors to -4,
            // whereas a plain cast would give -3. The y that method_8624 returns for that column
            // becomes the landing height.
            double y = serverWorld.method_8624(class_2902.class_2903.field_13203, (int) Math.floor(x), (int) Math.floor(z));

            // Keeps the player's current method_36454 and method_36455 values and passes an empty
            // set.
            player.method_48105(serverWorld, x, y, z, Set.of(), player.method_36454(), player.method_36455(), true);
            // The sound plays at the destination, but the particles from spawnParticles appear at
            // the arrow's position.
            serverWorld.method_43128(null, x, y, z, class_3417.field_14879, class_3419.field_15248, 1.0f, 1.0f);
            spawnParticles(class_2398.field_11214, 20);
        }
    }

    /**
     * Only slots 9 to 35 are read or written. If the slots cleared with field_8037 read as empty
     * to method_7960 in the refill loop, the stacks are also packed to the front: stacks from
     * slots 12, 20, 21, 30 and 35 come back in slots 9 to 13, in random order.
     */
    private void shuffleInventory(class_1657 player) {
        List<class_1799> items = new ArrayList<>();

        // Collect all non-empty stacks from player inventory (slots 9-35, excluding hotbar)
        for (int i = 9; i < 36; i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                // Each slot is cleared right after its stack is collected, which frees it for the
                // refill loop below.
                items.add(stack.method_7972());
                player.method_31548().method_5447(i, class_1799.field_8037);
            }
        }

        // Shuffle the collected items
        Collections.shuffle(items, CHAOS_RANDOM);

        // Put the shuffled items back into the empty slots
        int itemIndex = 0;
        // Stops when either the slots or the collected stacks run out. The number of stacks never
        // exceeds the 27 slots they came from.
        for (int i = 9; i < 36 && itemIndex < items.size(); i++) {
            if (player.method_31548().method_5438(i).method_7960()) {
                player.method_31548().method_5447(i, items.get(itemIndex++));
            }
        }

        // Update player's inventory
        player.field_7498.method_34252();
        spawnParticles(class_2398.field_11215, 25);
    }

    private void createObsidianPrison(class_2338 center) {
        // Create a 3x3x3 obsidian cage, leaving the center untouched
        for (int x = -1; x <= 1; x++) {
            for (int y = 0; y <= 2; y++) {
                for (int z = -1; z <= 1; z++) {
                    class_2338 pos = center.method_10069(x, y, z);
                    // The test fails only for x = 0, z = 0, y = 1, so 26 of the 27 cells are set.
                    // With center (10, 64, 5), the cage spans y 64 to 66, and only (10, 65, 5)
                    // keeps its block; the center position at y 64 is part of the floor.
                    if (x == -1 || x == 1 || z == -1 || z == 1 || y == 0 || y == 2) {
                        this.method_37908().method_8501(pos, class_2246.field_10540.method_9564());
                    }
                }
            }
        }
        spawnParticles(class_2398.field_11237, 20);
    }

    /**
     * Builds the array anew on each call; each of the 8 entries has a 1 in 8 chance of being
     * picked.
     */
    private void giveRandomFood(class_1657 player) {
        class_1799[] foods = {
                new class_1799(class_1802.field_8279),
                new class_1799(class_1802.field_8229),
                new class_1799(class_1802.field_8176),
                new class_1799(class_1802.field_8261),
                new class_1799(class_1802.field_8463),
                new class_1799(class_1802.field_17534),
                new class_1799(class_1802.field_8423),
                new class_1799(class_1802.field_8497)
        };

        class_1799 randomFood = foods[CHAOS_RANDOM.nextInt(foods.length)];
        randomFood.method_7939(CHAOS_RANDOM.nextInt(3) + 1); // 1-3 items

        // When method_7394 returns false, the same stack is passed to method_7328 instead.
        // Particles appear either way.
        if (!player.method_31548().method_7394(randomFood)) {
            player.method_7328(randomFood, false);
        }
        spawnParticles(class_2398.field_11211, 10);
    }

    private void dropRandomItem(class_1657 player) {
        // Find all non-empty slots in player inventory
        List<class_1799> nonEmptyStacks = new ArrayList<>();
        // Scans every slot up to method_5439, not just the 27 used by shuffleInventory. The pick
        // is uniform over non-empty slots and ignores stack sizes, so with three non-empty slots
        // each has a 1 in 3 chance.
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (!stack.method_7960()) {
                nonEmptyStacks.add(stack);
            }
        }

        // With no non-empty slot, nothing is dropped and no particles appear.
        if (!nonEmptyStacks.isEmpty()) {
            // Drop one item from a random slot
            class_1799 toDrop = nonEmptyStacks.get(CHAOS_RANDOM.nextInt(nonEmptyStacks.size()));
            class_1799 dropped = toDrop.method_7971(1); // Take one item
            // Only the single item split off by method_7971 is passed to method_7328; the rest of
            // the chosen stack stays where it was.
            player.method_7328(dropped, false);
            spawnParticles(class_2398.field_11208, 10);
        }
    }

    /**
     * Returns a fresh class_1799 of class_1802.field_8107 on every call, regardless of
     * chaosEffect.
     */
    @Override
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8107);
    }
}
