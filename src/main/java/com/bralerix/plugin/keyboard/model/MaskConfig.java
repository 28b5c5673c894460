/*
 * Plain data holder for a mask: a texture and its power values.
 */
package com.bralerix.plugin.keyboard.model;

public class MaskConfig {
    public String texture;
    public PowerConfig power;
}
