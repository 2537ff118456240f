/*
 * Boots the mod once through Main with a saved config, then feeds Main.run command strings and
 * checks the printed draws and messages, the tracker's counts and the saved file. All tests share
 * one started client, tracker and config file, and JUnit fixes no order among them, so most checks
 * compare against a count read just before.
 */
package net.fenvevik.hitscounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Scanner;
import net.fenvevik.hitscounter.client.CombatTracker;
import net.fenvevik.hitscounter.client.HitscounterClient;
import net.fenvevik.hitscounter.client.HitscounterConfig;
import net.fenvevik.hitscounter.client.HudRenderer;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;
import org.junit.BeforeClass;
import org.junit.Test;

/** Starts the mod once as the game does, with pos=bottom_left saved. */
public class HitscounterTest {
    private static final Path FILE = Path.of("config", "hitscounter.properties");
    private static CombatTracker tracker;
    private static String firstRun;

    @BeforeClass
    public static void start() throws Exception {
        Files.createDirectories(FILE.getParent());
        // Written before HitscounterConfig first loads, since its static block reads the file only
        // once.
        Files.writeString(FILE, "pos=bottom_left");
        Main.start();
        tracker = HitscounterClient.combatTracker;
        firstRun = run("render join render press tick 1 render") + Files.readString(FILE);
    }

    private static String run(String commands) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        Main.run(new Scanner(commands));
        System.setOut(out);
        return printed.toString();
    }

    @Test
    public void hudDrawsAtTheSavedPositionAndPressStepsSavesAndSaysIt() {
        // The render before join must print nothing. The press, taken at the tick, steps
        // bottom_left to bottom_right. The leading # is the comment line Properties.store writes
        // first.
        assertTrue(firstRun.startsWith("0,190 Dealt: 0\n0,200 Taken: 0\nmessage: HUD position: Bottom Right\n"
                + "360,220 Dealt: 0\n360,230 Taken: 0\n#"));
        assertTrue(firstRun.endsWith("pos=bottom_right\n"));
    }

    @Test
    public void attackCountsOnTheClientWorldOnly() throws Exception {
        int before = tracker.getHitsDealt();
        // Main fires the attack for the client world and for a non-client world, so a rise of
        // exactly one shows only one of them counted.
        run("attack");
        assertEquals(before + 1, tracker.getHitsDealt());
    }

    @Test
    public void hurtTimerRisingFromZeroCountsOncePerRun() throws Exception {
        int before = tracker.getHitsTaken();
        // Timer trace: the first hurt sets 10 and the next tick shows 9, a rise from zero, so it
        // counts. The second hurt resets 8 to 10 without reaching zero, so it does not count. tick
        // 20 clears the timer, and the third hurt counts again.
        run("tick 20 hurt tick 2 hurt tick 1 tick 20 hurt tick 1");
        assertEquals(before + 2, tracker.getHitsTaken());
    }

    @Test
    public void countsReadZeroAfterFiveSecondsWithoutAHit() throws Exception {
        // wait sleeps 5.1 real seconds, past the five-second limit.
        run("tick 20 attack hurt tick 1 wait 5100");
        assertEquals(0, tracker.getHitsDealt() + tracker.getHitsTaken());
    }

    @Test
    public void hudDrawsNothingWhileHidden() throws Exception {
        assertEquals("", run("hide render hide"));
    }

    @Test
    public void withoutPlayerPressStillStepsAndSavesAndNothingShows() throws Exception {
        class_310 client = class_310.method_1551();
        var player = client.field_1724;
        client.field_1724 = null;
        HitscounterConfig.hudPosition = "top_right";
        // With no player, tick moves neither time nor timer, and no message or draw may appear.
        // Even so, top_right still steps to middle_left and is saved.
        assertEquals("", run("press tick 1 render"));
        client.field_1724 = player;
        assertTrue(Files.readString(FILE).endsWith("pos=middle_left\n"));
    }

    @Test
    public void positionRules() throws Exception {
        // above_hotbar is index 7, and (7+1)%8 gives 0. An unknown name has index -1, which also
        // gives 0.
        for (String from : new String[] {"above_hotbar", "nowhere"}) {
            HitscounterConfig.hudPosition = from;
            HitscounterConfig.cyclePosition();
            assertEquals("top_left", HitscounterConfig.hudPosition);
        }
        HitscounterConfig.save("pos", "above_hotbar");
        assertTrue(run("render").startsWith("180,155 "));
        HitscounterConfig.save("pos", "nowhere");
        assertTrue(run("render").startsWith("180,155 "));
    }

    @Test
    public void onHitTakenRunsAgainstTheWorld() {
        HudRenderer.onHitTaken();
    }
}
