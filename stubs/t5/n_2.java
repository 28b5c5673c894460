// Stand-in for an ExoPlayer internal: the HLS sample-stream wrapper; q finishes preparing it.
package t5;
import java.util.Collections;
import java.util.Set;
public class n_2 {
    public static final Set<Integer> Y = Collections.emptySet();
    public boolean prepared;
    public void q() { prepared = true; }
}
