/*
 * Plain data holder for one layer: its name, texture, power and mask.
 */
package com.bralerix.plugin.keyboard.model;

public class LayerConfig {
    public String name;
    public String texture;
    public PowerConfig power;
    public MaskConfig mask;
}
