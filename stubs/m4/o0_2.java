// Stand-in for ExoPlayer's Format.
package m4;
public class o0_2 {}
