// Stand-in for an ExoPlayer internal: SsMediaSource; y starts a manifest load.
package com.google.android.exoplayer2.source.smoothstreaming;
public class SsMediaSource {
    public int loads;
    public void y() { loads++; }
}
