// Stand-in for a world.
package net.minecraft;

public class class_1937 {
    public boolean field_9236;
    public long time;

    public class_1937(boolean client) {
        field_9236 = client;
    }

    /**
     * Returns the field as set, unlike Minecraft, where world time advances each tick.
     */
    public long method_8510() {
        return time;
    }
}
