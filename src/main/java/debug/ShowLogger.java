package debug;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Logs on the main thread that a screen is showing; the name is worked out on first use. */
public final class ShowLogger {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Lazy<String> name;

    public ShowLogger(Object screen) {
        name = LazyKt.lazy(() -> screen.getClass().getSimpleName());
    }

    public void onShow() {
        mainHandler.post(new androidx.room.a_2(this, 20));
    }

    public void log(String message) {
        Log.d("ShowLogger", message);
    }
}
