// Stand-in for ExoPlayer's DecoderReuseEvaluation (obfuscated).
package q4;
public class i_2 {}
