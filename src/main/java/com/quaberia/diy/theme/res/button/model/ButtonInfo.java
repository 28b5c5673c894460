package com.quaberia.diy.theme.res.button.model;

/** Key button style of a DIY theme: the built-in flat and normal styles draw plain shapes (old style). */
public class ButtonInfo {
    private static final ButtonInfo FLAT = new ButtonInfo(0, true, true);
    private static final ButtonInfo NORMAL = new ButtonInfo(1, false, true);
    public final int id;
    private final boolean flat;
    private final boolean oldStyle;

    public ButtonInfo(int id, boolean flat, boolean oldStyle) { this.id = id; this.flat = flat; this.oldStyle = oldStyle; }

    public static ButtonInfo getDefault() { return FLAT; }
    public static ButtonInfo getFlat() { return FLAT; }
    public static ButtonInfo getNormal() { return NORMAL; }
    public boolean isFlat() { return flat; }
    public boolean isOldStyle() { return oldStyle; }
}
