package com.kika.parallax.image.feature.parallax.model;

/** How far a layer moves with the device tilt, per axis. */
public final class Power {
    public final float x, y;

    public Power(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
