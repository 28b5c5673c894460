/*
 * Plain data holder for two float values, x and y.
 */
package com.bralerix.plugin.keyboard.model;

public class PowerConfig {
    public float x, y;
}
