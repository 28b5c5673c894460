/*
 * A width and height pair for a parallax image; the constructor checks neither value.
 */
package com.kika.parallax.image.feature.parallax.model;

public final class Resolution {
    public final int width, height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
