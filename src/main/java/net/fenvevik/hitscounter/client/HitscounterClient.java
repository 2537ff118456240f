/*
 * Client entry point that wires everything together at startup. Attacks feed hits dealt into the
 * shared tracker, and HurtTracker feeds hits taken into it. HudRenderer reads both counts each
 * frame. A key press cycles the saved HUD position and reports it on screen. The tracker and
 * config are static so the other client classes can reach them without a reference.
 */
package net.fenvevik.hitscounter.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_2561;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class HitscounterClient implements ClientModInitializer {
    /**
     * Shared with HudRenderer and HurtTracker through this static field, so it must not be null
     * when their callbacks run.
     */
    public static CombatTracker combatTracker = new CombatTracker();
    private static class_304 cycleHudKey;
    public static HitscounterConfig config = new HitscounterConfig();
    @Override
    public void onInitializeClient() {

        HudRenderer hudRenderer = new HudRenderer();

        // Replaces the instance created at class load before any callback is registered, so every
        // reader sees this one.
        config = new HitscounterConfig();
        // Sets the starting position from the saved "pos" value, defaulting to "top_right"; the
        // renderer reads it again each frame anyway.
        hudRenderer.checkPosition(config.load("pos", "top_right"));

        HurtTracker.init();

        // Assigned before the attack and tick callbacks are registered, so they never see an older
        // tracker.
        combatTracker = new CombatTracker();

        HudRenderCallback.EVENT.register(hudRenderer);

        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (world.field_9236) {
                combatTracker.registerHitDealt();
            }
            return class_1269.field_5811;
        });

        // Defaults to the H key in the mod's own category; the player can rebind it in the
        // controls menu.
        cycleHudKey = KeyBindingHelper.registerKeyBinding(new class_304(
                "key.hitscounter.cycle_hud_position",
                class_3675.class_307.field_1668,
                GLFW.GLFW_KEY_H,
                "category.hitscounter"));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // The loop drains every press queued since the last tick, so two quick presses move
            // the position two steps.
            while (cycleHudKey.method_1436()) {
                HitscounterConfig.cyclePosition();
                // Saved right away so the renderer's next per-frame load picks up the new
                // position.
                HitscounterConfig.save("pos", HitscounterConfig.hudPosition);
                // The message needs a player to show on, so it is skipped on screens without one,
                // while the change is still saved.
                if (client.field_1724 != null) {
                    client.field_1724.method_7353(class_2561.method_43470("HUD position: " + HitscounterConfig.getFormattedPosition()), true);
                }
            }
        });
    }
}
