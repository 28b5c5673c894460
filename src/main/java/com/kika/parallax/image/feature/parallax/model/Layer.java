package com.kika.parallax.image.feature.parallax.model;

import android.graphics.Bitmap;

/** One picture of a parallax image, its movement and an optional mask. */
public final class Layer {
    public final String name;
    private final Bitmap bitmap;
    public final Power power;
    public final Mask mask;

    public Layer(String name, Bitmap bitmap, Power power, Mask mask) {
        this.name = name;
        this.bitmap = bitmap;
        this.power = power;
        this.mask = mask;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
