package com.bralerix.plugin.keyboard;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bralerix.plugin.keyboard.model.ParallaxConfig;

import java.io.File;

/** Reads a keyboard theme's files from its folder. */
public class ThemeLoader {
    public static class Theme {
        public ParallaxConfig parallax;
    }

    public final File dir;
    public final Theme theme;

    public ThemeLoader(File dir, Theme theme) {
        this.dir = dir;
        this.theme = theme;
    }

    public boolean hasParallax() {
        return theme.parallax != null;
    }

    /** The texture at path inside the theme folder; null when it is missing or unreadable. */
    public Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(new File(dir, path).getPath());
    }
}
