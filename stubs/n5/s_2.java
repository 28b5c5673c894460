// Stand-in for ExoPlayer's MediaPeriod (obfuscated).
package n5;
public interface s_2 {}
