// Stand-in for ExoPlayer's Format (obfuscated).
package m4;
public class o0_2 {}
