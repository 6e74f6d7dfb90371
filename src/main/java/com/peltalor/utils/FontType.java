/*
 * Loads each of two typefaces from assets on first use and caches it in a static field. Later
 * calls return that same object whatever Context is passed.
 */
package com.peltalor.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The app's two fonts, read once from assets.
 */
public class FontType {

    private static Typeface coconRegular;
    private static Typeface gothicBook;

    public static Typeface setCoconRegularFont(Context context) {
        // Only the first call reads the asset. The path, spaces included, must match the file
        // under assets/fonts, or createFromAsset fails.
        if (coconRegular == null) {
            coconRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Cocon Regular.ttf");
        }
        return coconRegular;
    }

    /**
     * Follows the same lazy pattern with its own field, so the two fonts load independently.
     */
    public static Typeface setGothic_book(Context context) {
        if (gothicBook == null) {
            gothicBook = Typeface.createFromAsset(context.getAssets(), "fonts/Gothic Book.ttf");
        }
        return gothicBook;
    }
}
