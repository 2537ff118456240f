/*
 * Draws the dealt and taken counts as two shadowed white lines, ten pixels apart, at a corner or
 * edge chosen by name. Each frame it skips drawing when there is no player or when field_1842 is
 * set. Otherwise it reads both counts, which can trigger the tracker's five-second reset. It then
 * reloads the saved position and turns it into screen coordinates before drawing.
 */
package net.fenvevik.hitscounter.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;

@Environment(EnvType.CLIENT)
public class HudRenderer implements HudRenderCallback {
    public int takenCount = 0;
    private static long lastHitTime = 0;

    private int x, y;

    @Override
    public void onHudRender(class_332 drawContext, float tickDelta) {
        class_310 client = class_310.method_1551();

        if (client.field_1724 == null || client.field_1690.field_1842) {
            return;
        }

        // Reading the counts here is what clears stale ones, since the tracker resets only on
        // read.
        int dealt = HitscounterClient.combatTracker.getHitsDealt();
        takenCount = HitscounterClient.combatTracker.getHitsTaken();

        class_327 textRenderer = client.field_1772;

        // Reloaded every frame, so a position cycled by the key applies on the next frame without
        // a restart.
        checkPosition(HitscounterClient.config.load("pos", "top_right"));

        drawContext.method_51433(textRenderer, "Dealt: " + dealt, x, y, 0xFFFFFF, true);
        drawContext.method_51433(textRenderer, "Taken: " + takenCount, x, y + 10, 0xFFFFFF, true);
    }

    public static void onHitTaken() {
        lastHitTime = class_310.method_1551().field_1687.method_8510();
    }

    /**
     * Each known name sets x and y from the window values; any other name leaves the previous
     * coordinates unchanged.
     */
    public void checkPosition(String position) {
        class_310 mc = class_310.method_1551();

        // Before the window exists it returns early, so x and y keep their old values, which start
        // at 0,0 (top-left).
        if (mc == null || mc.method_22683() == null) return;

        if (position.equals("top_left")) {
            this.x = 0;
            this.y = 0;
        } else if (position.equals("top_center")) {
            this.x = mc.method_22683().method_4486() / 2;
            this.y = 0;
        } else if (position.equals("top_right")) {
            // The fixed offset of 40 leaves room for the text; for example, if the width is 320, x
            // is 280.
            this.x = mc.method_22683().method_4486() - 40;
            this.y = 0;
        } else if (position.equals("middle_left")) {
            this.x = 0;
            this.y = mc.method_22683().method_4502() / 2;
        } else if (position.equals("middle_right")) {
            this.x = mc.method_22683().method_4486() - 40;
            this.y = mc.method_22683().method_4502() / 2;
        } else if (position.equals("bottom_left")) {
            this.x = 0;
            this.y = mc.method_22683().method_4502() - 50;
        } else if (position.equals("bottom_right")) {
            this.x = mc.method_22683().method_4486() - 40;
            this.y = mc.method_22683().method_4502() - 20;
        } else if (position.equals("above_hotbar")) {
            // Centred horizontally with a 20-pixel shift left; the 85-pixel lift from the bottom
            // places it above the hotbar.
            this.x = mc.method_22683().method_4486() / 2 - 20;
            this.y = mc.method_22683().method_4502() - 85;
        }
    }
}
