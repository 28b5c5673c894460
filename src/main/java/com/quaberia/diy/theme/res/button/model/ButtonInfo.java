package com.quaberia.diy.theme.res.button.model;

import android.graphics.Color;

/**
 * Key button style of a DIY theme: the built-in flat and normal styles draw plain shapes (old style);
 * textColor is the colour of the labels and icons on its keys.
 */
public class ButtonInfo {
    private static final ButtonInfo FLAT = new ButtonInfo(0, true, true, Color.WHITE);
    private static final ButtonInfo NORMAL = new ButtonInfo(1, false, true, Color.WHITE);
    public final int id;
    private final boolean flat;
    private final boolean oldStyle;
    public final int textColor;

    public ButtonInfo(int id, boolean flat, boolean oldStyle, int textColor) {
        this.id = id; this.flat = flat; this.oldStyle = oldStyle; this.textColor = textColor;
    }

    public static ButtonInfo getDefault() { return FLAT; }
    public static ButtonInfo getFlat() { return FLAT; }
    public static ButtonInfo getNormal() { return NORMAL; }
    public boolean isFlat() { return flat; }
    public boolean isOldStyle() { return oldStyle; }
}
