/*
 * Replacement for the TextDrawable library's ColorGenerator: random picks from a fixed palette
 * of material colours, dark enough for white text.
 */
package com.amulyakhare.textdrawable.util;

import java.util.Random;

public class ColorGenerator {

    public static final ColorGenerator MATERIAL = new ColorGenerator(new int[]{
            0xffe53935, 0xff8e24aa, 0xff3949ab, 0xff1e88e5, 0xff00897b, 0xff43a047, 0xfff4511e, 0xff6d4c41});

    private final int[] colors;
    private final Random random = new Random();

    private ColorGenerator(int[] colors) {
        this.colors = colors;
    }

    public int getRandomColor() {
        return colors[random.nextInt(colors.length)];
    }
}
