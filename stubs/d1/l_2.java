// Stand-in for Glide's ResourceEncoder as the shrinker renamed it.
package d1;
public interface l_2 {
    boolean encode(Object data, java.io.File file, i_2 options);
    c getEncodeStrategy(i_2 options);
}
