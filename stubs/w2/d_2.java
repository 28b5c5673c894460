// Stand-in for a Facebook SDK internal: the suggested-events view observer of an activity.
package w2;
import android.app.Activity;
import java.lang.ref.WeakReference;
public class d_2 {
    public final WeakReference<Activity> a;
    public d_2(Activity activity) { a = new WeakReference<>(activity); }
}
