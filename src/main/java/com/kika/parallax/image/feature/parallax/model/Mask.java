/*
 * A mask bitmap with its own per-axis Power, kept apart from the Power of the Layer that holds it.
 */
package com.kika.parallax.image.feature.parallax.model;

import android.graphics.Bitmap;

public final class Mask {
    public final Bitmap bitmap;
    public final Power power;

    public Mask(Bitmap bitmap, Power power) {
        this.bitmap = bitmap;
        this.power = power;
    }
}
