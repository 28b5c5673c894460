package com.bralerix.plugin.keyboard.model;

import java.util.List;

/** The parallax background of a keyboard theme: its id and layer textures. */
public class ParallaxConfig {
    public String id;
    public List<LayerConfig> layers;
}
