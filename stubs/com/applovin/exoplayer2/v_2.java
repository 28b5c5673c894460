// Stand-in for AppLovin's shaded ExoPlayer Format.
package com.applovin.exoplayer2;
public class v_2 {}
