// Stand-in for Firebase Messaging's proxy-notification initializer: records the
// delegation setting and marks it initialized.
package g9;
import android.content.Context;
import com.google.android.gms.tasks.TaskCompletionSource;
public class u_2 {
    public static void a(Context context, boolean enabled, TaskCompletionSource<Void> done) {
        context.getSharedPreferences("com.google.firebase.messaging", 0).edit()
                .putBoolean("proxy_notification_initialized", true).putBoolean("proxy_notification_delegation", enabled).apply();
        done.setResult(null);
    }
}
