/*
 * On the client only, registers class_954::new as the renderer factory for
 * ChaosEffectBow.CHAOS_ARROW_ENTITY_TYPE and then logs that the client initializer has loaded.
 */
package qualatia;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_954;

@Environment(EnvType.CLIENT)
public class ChaosEffectBowClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(ChaosEffectBow.CHAOS_ARROW_ENTITY_TYPE, class_954::new);
        ChaosEffectBow.LOGGER.info("Chaos Effect Bow Mod Client Initializer loaded.");
    }
}
