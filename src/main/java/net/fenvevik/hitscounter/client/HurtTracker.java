/*
 * Counts hits taken by watching the local player's hurt timer once per client tick. Only the
 * rising edge from zero calls the shared tracker, so a timer that stays nonzero for several ticks
 * counts once.
 */
package net.fenvevik.hitscounter.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_746;

@Environment(EnvType.CLIENT)
public class HurtTracker {

    /**
     * The timer value from the previous tick; static, so it is shared by every registered
     * listener.
     */
    private static int lastHurtTime = 0;

    public static void init() {
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            class_746 player = client.field_1724;
            if (player == null) return;

            int currentHurtTime = player.field_6235;

            // A hit counts once, when the hurt timer starts from zero
            if (currentHurtTime > 0 && lastHurtTime == 0) {
                HitscounterClient.combatTracker.registerHitTaken();
            }

            // Saved for the next tick's comparison; a new hit that lands while the timer is still
            // above zero is not counted.
            lastHurtTime = currentHurtTime;
        });
    }
}
