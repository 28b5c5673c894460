// Stand-in for an ExoPlayer internal: the HLS sample-stream wrapper; q finishes preparing it.
package t5;
public class n_2 {
    public boolean prepared;
    public void q() { prepared = true; }
}
