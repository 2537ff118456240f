// Stand-in for the client's player: prints each message as "message: TEXT".
package net.minecraft;

public class class_746 {
    public int field_6235;

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println("message: " + message);
    }
}
