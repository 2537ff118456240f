// Stand-in for the draw context: prints each line of text as "x,y text".
package net.minecraft;

public class class_332 {
    public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
        System.out.println(x + "," + y + " " + text);
        return x;
    }
}
