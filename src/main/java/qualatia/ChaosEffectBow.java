/*
 * Registers the mod's bow item and its arrow entity type in static fields, so both registrations
 * happen when the class is initialized. onInitialize then only logs a line and adds a stack of the
 * bow to the entries of the class_7706.field_40202 group. Each registration builds a class_5321
 * key from MOD_ID and the path "qualatia", then passes that key both to class_2378.method_39197
 * and to the item settings or entity builder.
 */
package qualatia;

import qualatia.entity.ChaosArrowEntity;
import qualatia.item.ChaosEffectBowItem;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricEntityTypeBuilder;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4048;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChaosEffectBow implements ModInitializer {
    public static final String MOD_ID = "chaos-effect-bow-j7z5jlfh";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // --- ITEM REGISTRATION ---
    public static final class_5321<class_1792> CHAOS_EFFECT_BOW_ITEM_KEY = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655(MOD_ID, "qualatia"));
    /**
     * Static initializers run in textual order, so CHAOS_EFFECT_BOW_ITEM_KEY must stay declared
     * above this field, or method_63686 and method_39197 would receive null.
     */
    public static final class_1792 CHAOS_EFFECT_BOW_ITEM = class_2378.method_39197(class_7923.field_41178, CHAOS_EFFECT_BOW_ITEM_KEY, new ChaosEffectBowItem(new class_1792.class_1793().method_63686(CHAOS_EFFECT_BOW_ITEM_KEY).method_7889(1).method_7895(384)));

    // --- ENTITY REGISTRATION ---
    public static final class_5321<class_1299<?>> CHAOS_ARROW_ENTITY_TYPE_KEY = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655(MOD_ID, "qualatia"));
    /**
     * Uses the same path as the item key. The two keys stay distinct because method_29179 gets a
     * different registry key here (field_41266 rather than field_41197). ChaosArrowEntity::new
     * binds to its constructor that takes a class_1299 and a class_1937.
     */
    public static final class_1299<ChaosArrowEntity> CHAOS_ARROW_ENTITY_TYPE = class_2378.method_39197(
            class_7923.field_41177,
            CHAOS_ARROW_ENTITY_TYPE_KEY,
            FabricEntityTypeBuilder.<ChaosArrowEntity>create(class_1311.field_17715, ChaosArrowEntity::new)
                    .dimensions(class_4048.method_18385(0.5F, 0.5F)).trackRangeBlocks(64).trackedUpdateRate(20)
                    .build(CHAOS_ARROW_ENTITY_TYPE_KEY)
    );

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Chaos Effect Bow Mod!");
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> entries.method_45420(new class_1799(CHAOS_EFFECT_BOW_ITEM)));
    }
}
