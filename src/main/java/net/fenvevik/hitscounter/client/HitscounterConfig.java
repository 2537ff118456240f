package net.fenvevik.hitscounter.client;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.stream.Collectors;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The mod's settings, held in memory and saved to config/hitscounter.properties in the game's folder,
 * which is read once, when the class loads.
 */
@Environment(EnvType.CLIENT)
public class HitscounterConfig {
    private static final Path FILE = Path.of("config", "hitscounter.properties");

    /** The HUD positions in the order the H key steps through them. */
    private static final List<String> POSITIONS = List.of("top_left", "top_center", "top_right",
            "middle_left", "middle_right", "bottom_left", "bottom_right", "above_hotbar");

    private static final Properties values = new Properties();

    static {
        try (var reader = Files.newBufferedReader(FILE)) {
            values.load(reader);
        } catch (IOException e) {
            // A missing file leaves the defaults.
        }
    }

    public static String hudPosition = values.getProperty("pos", "top_right");

    public String load(String key, String defaultValue) {
        return values.getProperty(key, defaultValue);
    }

    public static void save(String key, String value) {
        values.setProperty(key, value);
        try {
            Files.createDirectories(FILE.getParent());
            try (var writer = Files.newBufferedWriter(FILE)) {
                values.store(writer, null);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Steps to the next position, from above_hotbar or an unknown name to top_left. */
    public static void cyclePosition() {
        hudPosition = POSITIONS.get((POSITIONS.indexOf(hudPosition) + 1) % POSITIONS.size());
    }

    /** The position as capitalised words, top_right giving Top Right. */
    public static String getFormattedPosition() {
        return Arrays.stream(hudPosition.split("_"))
                .map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
                .collect(Collectors.joining(" "));
    }
}
