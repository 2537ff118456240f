/*
 * Common mod entry point; its initializer is empty, so nothing runs here.
 */
package net.fenvevik.hitscounter;

import net.fabricmc.api.ModInitializer;

public class Hitscounter implements ModInitializer {

    @Override
    public void onInitialize() {
    }
}
