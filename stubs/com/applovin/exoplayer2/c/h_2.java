// Stand-in for AppLovin's shaded ExoPlayer DecoderReuseEvaluation.
package com.applovin.exoplayer2.c;
public class h_2 {}
