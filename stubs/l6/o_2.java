// Stand-in for ExoPlayer's DataSpec: the uri of a data source.
package l6;
import android.net.Uri;
public class o_2 {
    public final Uri a;
    public o_2(Uri uri) { a = uri; }
}
