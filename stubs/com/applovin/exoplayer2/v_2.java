// Stand-in for AppLovin's shaded ExoPlayer Format (obfuscated).
package com.applovin.exoplayer2;
public class v_2 {}
