// Stand-in for the game and Fabric Loader: starts the mod, then drives its events from standard input.
package net.minecraft.client.main;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1041;
import net.minecraft.class_1937;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_746;

public class Main {
    public static void main(String[] args) throws Exception {
        start();
        run(new Scanner(System.in));
    }

    /** Starts each main, then each client entrypoint, and gives a 400 x 240 window. */
    public static void start() throws Exception {
        // Unlike Fabric Loader, entries are taken only as plain class names and built with a
        // public no-argument constructor.
        String json = new String(Main.class.getResourceAsStream("/fabric.mod.json").readAllBytes());
        for (String kind : new String[] {"main", "client"}) {
            Matcher list = Pattern.compile('"' + kind + "\"\\s*:\\s*\\[([^]]*)").matcher(json);
            Matcher name = Pattern.compile("\"(.+?)\"").matcher(list.find() ? list.group(1) : "");
            while (name.find()) {
                Class<?> type = Class.forName(name.group(1));
                type.getMethod(kind.equals("main") ? "onInitialize" : "onInitializeClient")
                        .invoke(type.getConstructor().newInstance());
            }
        }
        class_310.method_1551().window = new class_1041(400, 240);
    }

    /** Runs the commands that the README lists. */
    public static void run(Scanner in) throws InterruptedException {
        class_310 client = class_310.method_1551();
        while (in.hasNext()) {
            String word = in.next();
            class_746 player = client.field_1724;
            if (player == null && word.matches("attack|hurt")) continue;
            switch (word) {
                case "join" -> {
                    client.field_1724 = new class_746();
                    client.field_1687 = new class_1937(true);
                }
                case "attack" -> {
                    // Fabric API fires this once per attack with the attacker's world. Here each
                    // listener runs twice, first with the client world and then with a new
                    // non-client one.
                    for (class_1937 world : new class_1937[] {client.field_1687, new class_1937(false)}) {
                        AttackEntityCallback.EVENT.listeners.forEach(l -> l.interact(player, world, null, null, null));
                    }
                }
                case "hurt" -> player.field_6235 = 10;
                case "tick" -> {
                    for (int n = in.nextInt(); n > 0; n--) {
                        if (player != null) {
                            client.field_1687.time++;
                            player.field_6235 = Math.max(0, player.field_6235 - 1);
                        }
                        ClientTickEvents.END_CLIENT_TICK.listeners.forEach(l -> l.onEndTick(client));
                    }
                }
                case "press" -> KeyBindingHelper.KEYS.listeners.forEach(key -> key.presses++);
                case "hide" -> client.field_1690.field_1842 ^= true;
                case "wait" -> Thread.sleep(in.nextLong());
                case "render" -> HudRenderCallback.EVENT.listeners.forEach(l -> l.onHudRender(new class_332(), 0));
                default -> System.out.println("unknown command: " + word);
            }
        }
    }
}
