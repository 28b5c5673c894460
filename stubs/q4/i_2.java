// Stand-in for ExoPlayer's DecoderReuseEvaluation.
package q4;
public class i_2 {}
