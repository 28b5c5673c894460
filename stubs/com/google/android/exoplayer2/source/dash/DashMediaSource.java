// Stand-in for an ExoPlayer internal: DashMediaSource; F starts a manifest refresh.
package com.google.android.exoplayer2.source.dash;
public class DashMediaSource {
    public int refreshes;
    public void F() { refreshes++; }
}
