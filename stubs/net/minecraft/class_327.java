// Stand-in for the text renderer.
package net.minecraft;

public class class_327 {
}
