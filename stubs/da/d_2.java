// Stand-in for the OM SDK's app-state observer: follows whether an activity of the app is started.
package da;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;
/**
 * Counts started activities; while a is set, the first start and last stop send the foreground
 * state to c.
 */
public class d_2 implements Application.ActivityLifecycleCallbacks {
    public a_2 c_3;
    public boolean a;
    public boolean b;
    private int started;

    public boolean b() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public void c(boolean foreground) {
        b = foreground;
        if (c_3 != null) c_3.e = foreground;
    }

    @Override public void onActivityStarted(Activity activity) { if (started++ == 0 && a) c(true); }
    @Override public void onActivityStopped(Activity activity) { if (--started == 0 && a) c(false); }
    @Override public void onActivityCreated(Activity activity, Bundle state) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
