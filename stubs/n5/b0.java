// Stand-in for an ExoPlayer internal: the progressive media period; F marks it released.
package n5;
public class b0 { public boolean F; }
