/*
 * Groups an id, a Resolution and the Layer list of one parallax image.
 */
package com.kika.parallax.image.feature.parallax.model;

import java.util.List;

/** Layers drawn back to front at one resolution. */
public final class ParallaxImage {
    public final Resolution resolution;
    public final String id;
    /**
     * The list is stored as given, so later changes the caller makes to it show here.
     */
    public final List<Layer> layers;

    public ParallaxImage(Resolution resolution, String id, List<Layer> layers) {
        this.resolution = resolution;
        this.id = id;
        this.layers = layers;
    }
}
