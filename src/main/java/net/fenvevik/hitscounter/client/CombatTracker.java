/*
 * Keeps two hit counters, dealt and taken, each with the time of its latest hit. A counter is
 * reset only when it is read after more than five seconds without a new hit.
 */
package net.fenvevik.hitscounter.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class CombatTracker {
    
    /**
     * The quiet period in milliseconds after which a counter is cleared on its next read.
     */
    private static final int TIME_WINDOW = 5000;
    
    /**
     * A value of zero means no hits since the last reset, so the reset check is skipped.
     */
    private long lastHitDealtTime = 0;
    private long lastHitTakenTime = 0;
    
    private int dealtCount = 0;
    private int takenCount = 0;
    
    public void registerHitDealt() {
        dealtCount++;
        lastHitDealtTime = System.currentTimeMillis();
    }
    
    public void registerHitTaken() {
        takenCount++;
        lastHitTakenTime = System.currentTimeMillis();
    }
    
    public int getHitsDealt() {
        long now = System.currentTimeMillis();
        
        // For example, a hit at 1000 ms read at 6001 ms gives 5001, which exceeds 5000 and clears
        // the count, while a read at 6000 ms still shows it.
        if (lastHitDealtTime != 0 && (now - lastHitDealtTime) > TIME_WINDOW) {
            dealtCount = 0;
            lastHitDealtTime = 0;
        }
        
        return dealtCount;
    }
    
    public int getHitsTaken() {
        long now = System.currentTimeMillis();
        
        if (lastHitTakenTime != 0 && (now - lastHitTakenTime) > TIME_WINDOW) {
            takenCount = 0;
            lastHitTakenTime = 0;
        }
        
        return takenCount;
    }
}
