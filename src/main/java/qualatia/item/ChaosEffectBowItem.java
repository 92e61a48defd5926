/*
 * A bow subclass that fires a ChaosArrowEntity when a draw is released. method_7836 refuses to
 * start a draw unless ammo is found or the player is in creative mode. method_7840 turns the ticks
 * held, counted against the 72000-tick use time, into a pull value through getPullProgress. Only
 * on the server side it spawns the arrow, spends one ammo item outside creative mode and calls
 * method_7970 on the bow; the sound and stat run on both sides.
 */
package qualatia.item;

import qualatia.entity.ChaosArrowEntity;

import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1753;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;

public class ChaosEffectBowItem extends class_1753 {

    public ChaosEffectBowItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // Always show the enchantment glint
        return true;
    }

    @Override
    public class_1799 method_7854() {
        return new class_1799(this);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 bowStack = user.method_5998(hand);
        
        boolean hasAmmo = !user.method_18808(bowStack).method_7960();
        if (!hasAmmo && user.method_56992()) {
            hasAmmo = true; // Creative mode allows shooting without arrows
        }
        
        if (!hasAmmo) {
            return class_1269.field_5814;
        }
        
        // Start drawing the bow
        user.method_6019(hand);
        return class_1269.field_21466;
    }

    @Override
    public boolean method_7840(class_1799 stack, class_1937 world, class_1309 user, int remainingUseTicks) {
        // A non-player user returns true without firing anything.
        if (!(user instanceof class_1657 player)) {
            return true;
        }
        
        class_1799 arrowStack = player.method_18808(stack);
        // Outside creative mode, an empty ammo lookup ends the release with false before any
        // arrow, sound or stat.
        if (arrowStack.method_7960() && !player.method_56992()) {
            return false;
        }
        
        // In creative mode a fresh field_8107 stack stands in for missing ammo, and it is never
        // decremented because every consume branch excludes creative players.
        if (arrowStack.method_7960()) {
            arrowStack = new class_1799(class_1802.field_8107);
        }
        
        // Elapsed draw time is the 72000 maximum minus what remains; releasing with 71990 left
        // gives 10 ticks, a pull of about 0.417.
        int useTicks = this.method_7881(stack, user) - remainingUseTicks;
        float pullProgress = getPullProgress(useTicks);
        
        // Pull under 0.1 fires nothing; this needs at least 3 ticks, since 2 ticks give 0.07 and 3
        // give about 0.108.
        if (pullProgress >= 0.1F) {
            if (!world.field_9236) {
                // Spawn our custom chaos arrow entity
                ChaosArrowEntity chaosArrow = new ChaosArrowEntity(world, player);
                // Speed scales with pull as pullProgress * 3, so 3.0 at full draw and about 1.25
                // at 10 ticks.
                chaosArrow.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, pullProgress * 3.0F, 1.0F);
                
                // Exact equality works because getPullProgress clamps to 1.0, reached at 20 or
                // more ticks.
                if (pullProgress == 1.0F) {
                    chaosArrow.method_7439(true);
                }
                
                // hasInfinity always returns false, so this branch consumes one arrow like the
                // branch below.
                if (arrowStack.method_7909() == class_1802.field_8107 && !player.method_56992()) {
                    // Vanilla arrow - consume it
                    if (!this.hasInfinity(stack)) {
                        arrowStack.method_7934(1);
                        // Once the last item is used, the emptied stack is passed to the
                        // inventory's method_7378.
                        if (arrowStack.method_7960()) {
                            player.method_31548().method_7378(arrowStack);
                        }
                    }
                } else if (!player.method_56992()) {
                    arrowStack.method_7934(1);
                    if (arrowStack.method_7960()) {
                        player.method_31548().method_7378(arrowStack);
                    }
                }
                
                world.method_8649(chaosArrow);
                stack.method_7970(1, player, class_1309.method_56079(player.method_6058()));
            }
            
            // Pitch is 1 / (random * 0.4 + 1.2) plus half the pull: about 0.625 to 0.833 before
            // the pull, up to 0.5 more at full draw.
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), 
                    class_3417.field_14600, class_3419.field_15248, 1.0F, 1.0F / (world.method_8409().method_43057() * 0.4F + 1.2F) + pullProgress * 0.5F);
            player.method_7259(class_3468.field_15372.method_14956(this));
        }
        
        return true;
    }
    
    private boolean hasInfinity(class_1799 stack) {
        // Infinity is not checked yet, so arrows are always consumed
        return false;
    }
    
    /**
     * Scales ticks to seconds, then applies (p² + 2p) / 3, which rises from 0 to exactly 1.0 at 20
     * ticks; 10 ticks give (0.25 + 1) / 3 ≈ 0.417, and anything past 20 is capped at 1.0.
     */
    public static float getPullProgress(int useTicks) {
        float progress = useTicks / 20.0F;
        progress = (progress * progress + progress * 2.0F) / 3.0F;
        if (progress > 1.0F) {
            progress = 1.0F;
        }
        return progress;
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // method_7840 subtracts the remaining ticks from this value, so changing it changes every
        // pull computation.
        return 72000; // Maximum use time
    }

    @Override
    public boolean method_7838(class_1799 stack) {
        return true;
    }

    @Override
    public Predicate<class_1799> method_19268() {
        return field_18281;
    }

    @Override
    public int method_24792() {
        return 15;
    }

    // Tooltip lines
    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, 
                         Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.qualatia.qualatia.tooltip").method_27692(class_124.field_1065));
        textConsumer.accept(class_2561.method_43471("item.qualatia.qualatia.tooltip.effects").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.qualatia.qualatia.tooltip.status").method_27692(class_124.field_1060));
        textConsumer.accept(class_2561.method_43471("item.qualatia.qualatia.tooltip.environmental").method_27692(class_124.field_1061));
        textConsumer.accept(class_2561.method_43471("item.qualatia.qualatia.tooltip.movement").method_27692(class_124.field_1078));
        textConsumer.accept(class_2561.method_43471("item.qualatia.qualatia.tooltip.inventory").method_27692(class_124.field_1054));
        // Unlike the lines above, the warning line takes two formats at once.
        textConsumer.accept(class_2561.method_43471("item.qualatia.qualatia.tooltip.warning").method_27695(class_124.field_1079, class_124.field_1056));
        
        // This extra line is added only when type.method_8035() is true.
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("36 Chaos Effects | Range: 15 blocks").method_27692(class_124.field_1075));
        }
    }
}
