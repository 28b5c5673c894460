// Stand-in for ExoPlayer's MediaPeriod.
package n5;
public interface s_2 {}
