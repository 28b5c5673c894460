package com.quaberia.diy.theme.res.effect;

import com.bralerix.data.model.wallpaper.Lock;

/** A key-press effect of the DIY maker: its kind (0 = none), the animation type and the image file it plays. */
public class ButtonEffectItem {
    public int type;
    public int effectType;
    public String currentImagePath = "";
    public Lock lock;

    public String getCurrentImagePath() { return currentImagePath; }

    public String filePath() { return currentImagePath; }
}
