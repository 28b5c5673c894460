// Stand-in for the OM SDK's activity tracker: its lifecycle callbacks.
package da;
public final class b_2 {
    public static final android.app.Application.ActivityLifecycleCallbacks d = new d_2();
}
