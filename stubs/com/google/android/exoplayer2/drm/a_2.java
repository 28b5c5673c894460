// Stand-in for an ExoPlayer internal: a DRM session; b releases it with an optional error.
package com.google.android.exoplayer2.drm;
public class a_2 {
    public boolean released;
    public Exception error;
    public void b(Exception e) { released = true; error = e; }
}
