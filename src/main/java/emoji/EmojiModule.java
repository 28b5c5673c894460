/*
 * Keeps emoji state in static fields and static helpers, and also acts as a Glide ResourceEncoder
 * that writes a drawable's raw buffer to a file. initialize sets up shared services from the
 * application context and returns early on every call after the first. The fields hasEntered,
 * gifApiModeChanged and eggShowCount are written to Prefs alongside their in-memory values by
 * resetPreferences and markGifApiModeChanged. The other helpers check or cancel coroutine jobs,
 * create jobs and mutexes, and wrap or unwrap result values.
 */
package emoji;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;

import bb.d_2;

import c1.j_2;

import ca.b_2;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.ByteBufferUtil;
import com.ikeyboard.theme.black.pink.simple.R;

import da.f;
import da.i_2;

import hq.b2_2;
import hq.n0_2;
import hq.u_2;
import hq.z_2;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

import kp.k_2;

import mq.e_2;
import mq.t_2;
import mq.v_2;

import prefs.Prefs;

/**
 * Singleton holding the emoji flags and preferences. It also acts as a ResourceEncoder that writes drawable
 * bytes to a file.
 */
public final class EmojiModule implements ResourceEncoder<j_2> {

    public static final EmojiModule INSTANCE = new EmojiModule();

    public static final t_2 nullState = new t_2("NULL");
    public static final t_2 unlockFailState = new t_2("UNLOCK_FAIL");
    public static final t_2 lockedState = new t_2("LOCKED");
    public static final t_2 unlockedState = new t_2("UNLOCKED");
    public static final oq.a_2 lockedResult = new oq.a_2(lockedState);
    public static final oq.a_2 unlockedResult = new oq.a_2(unlockedState);
    static final String PREF_EMOJI_HAS_ENTERED = "pref_emoji_has_entered";
    private static final String PREF_EMOJI_GIF_API_MODE_CHANGED = "pref_emoji_gif_api_mode_changed";
    private static final String PREF_EMOJI_EGG_SHOW_COUNT = "pref_emoji_egg_show_count";
    /**
     * Resource ids of 24 egg drawables, in order from 001 to 024.
     */
    public static final int[] eggDrawables = {
            R.drawable.emoji_egg_001, R.drawable.emoji_egg_002, R.drawable.emoji_egg_003,
            R.drawable.emoji_egg_004, R.drawable.emoji_egg_005, R.drawable.emoji_egg_006,
            R.drawable.emoji_egg_007, R.drawable.emoji_egg_008, R.drawable.emoji_egg_009,
            R.drawable.emoji_egg_010, R.drawable.emoji_egg_011, R.drawable.emoji_egg_012,
            R.drawable.emoji_egg_013, R.drawable.emoji_egg_014, R.drawable.emoji_egg_015,
            R.drawable.emoji_egg_016, R.drawable.emoji_egg_017, R.drawable.emoji_egg_018,
            R.drawable.emoji_egg_019, R.drawable.emoji_egg_020, R.drawable.emoji_egg_021,
            R.drawable.emoji_egg_022, R.drawable.emoji_egg_023, R.drawable.emoji_egg_024};
    public static volatile EmojiModule instance;
    public static z9.a_2 stats = new z9.a_2();
    public static boolean emojiEnabled = false;
    public static boolean gifEnabled = false;
    public static boolean eggEnabled = false;
    public static String pendingKey = null;
    public static boolean hasEntered = false;
    public static boolean gifApiModeChanged = false;
    public static int eggShowCount = 0;

    public static void initialize(Context context) {

        // Only the application context is stored or used from here on, so no activity is held by
        // the receiver or the static fields below.
        context = context.getApplicationContext();
        d_2.i(context, "Application Context cannot be null");
        // This early return stops the lifecycle callbacks and the HDMI receiver from being
        // registered a second time.
        if (stats.a) return;

        // The flag is set before the remaining steps, so if one of them throws, a later call still
        // returns early.
        stats.a = true;
        gifApiModeChanged = Prefs.getBoolean(PREF_EMOJI_GIF_API_MODE_CHANGED, false);

        i_2 d = i_2.b();
        d.d = new b_2(new Handler(), context, new e9.a_2(), d);
        boolean isApplication = context instanceof Application;
        // Lifecycle callbacks can be registered only on an Application; with any other context,
        // both registrations below are skipped.
        if (isApplication) {
            Application application = (Application) context;
            application.registerActivityLifecycleCallbacks(da.b_2.d);
        }
        bb.a_2.d =
                (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        ga.a_2.c = context.getResources().getDisplayMetrics().density;
        ga.a_2.a = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // Registers a ga.b_2 receiver for HDMI audio plug broadcasts.
        IntentFilter intentFilter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
        context.registerReceiver(new ga.b_2(), intentFilter);
        f.b.a = context.getApplicationContext();
        da.a_2 publisher = da.a_2.f;
        // The publisher's c_3 flag guards its own one-time setup, separately from stats.a. The
        // observer is linked back to the publisher, its b is refreshed and passed to c, and that
        // value is copied into publisher.e before the flag is set.
        if (!publisher.c_3) {
            if (isApplication) {
                ((Application) context).registerActivityLifecycleCallbacks(publisher.d);
            }
            da.d_2 observer = publisher.d;
            observer.c_3 = publisher;
            observer.a = true;
            observer.c(observer.b = observer.b());
            publisher.e = publisher.d.b;
            publisher.c_3 = true;
        }
    }

    /**
     * A context without a Job passes; if its Job is no longer active, the Job's own cancellation
     * exception is thrown.
     */
    public static final void checkJobActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null && !job.isActive()) throw job.getCancellationException();
    }

    /**
     * Turns a u_2 into the same form resumeCoroutine builds for a failure, e9.a_2.B of the held
     * value; any other object is returned unchanged.
     */
    public static final Object unwrapResult(Object result) {
        return result instanceof u_2 ? e9.a_2.B(((u_2) result).a) : result;
    }

    /**
     * The in-memory flags and the stored preferences are reset to the same defaults, with one
     * Prefs.putAll for all three keys.
     */
    public static void resetPreferences() {
        hasEntered = false;
        gifApiModeChanged = false;
        eggShowCount = 0;
        HashMap<String, Object> map = new HashMap<>();
        map.put(PREF_EMOJI_HAS_ENTERED, false);
        map.put(PREF_EMOJI_GIF_API_MODE_CHANGED, false);
        map.put(PREF_EMOJI_EGG_SHOW_COUNT, 0);
        Prefs.putAll(map);
    }

    /**
     * The result is e9.a_2.B of the task's exception when e returns one, otherwise f of the state.
     * When dispatchResult is true, the continuation must be an e_2; its delegate e is resumed
     * between v_2.b and v_2.a on the delegate's context, and z_2.d is called first unless v_2.b
     * returned v_2.a_5.
     */
    public static final void resumeCoroutine(n0_2 task, Continuation<Object> continuation, boolean dispatchResult) {

        Object state = task.j();
        Throwable exception = task.e(state);

        Object result;
        if (exception != null) {
            result = e9.a_2.B(exception);
        } else {
            result = task.f(state);
        }

        if (dispatchResult) {

            e_2 impl = (e_2) continuation;
            Continuation<Object> delegate = impl.e;
            Object context = impl.g;

            CoroutineContext continuationContext = delegate.getContext();
            Object value = v_2.b(continuationContext, context);

            b2_2 handle;

            if (value != v_2.a_5) {
                handle = z_2.d(delegate, continuationContext, value);
            } else {
                handle = null;
            }
            try {
                impl.e.resumeWith(result);
            } finally {

                // This runs even if resumeWith throws; v_2.a is skipped only when a handle exists
                // and its p0() returns false.
                if (handle == null || handle.p0())
                    v_2.a(continuationContext, value);
            }
        } else {
            continuation.resumeWith(result);
        }
    }

    public static void markGifApiModeChanged() {
        // 标记gif api模式变化
        gifApiModeChanged = true;
        Prefs.putBoolean(PREF_EMOJI_GIF_API_MODE_CHANGED, true);
    }

    /**
     * A value for which k_2.a finds no throwable passes through, or is paired with onCancellation
     * in hq.v_2 when one is given; a found throwable is wrapped in u_2, which unwrapResult
     * recognizes.
     */
    public static final Object toResult(Object value, Function1<Throwable, Unit> onCancellation) {
        Throwable exception = k_2.a(value);
        return exception == null ? (onCancellation != null ? new hq.v_2(value, onCancellation) : value) : new u_2(exception);
    }

    /**
     * Only 1 and 2 are accepted; for example, 0 or 3 returns false.
     */
    public static final boolean isSupportedMode(int mode) {
        return mode == 1 || mode == 2;
    }

    /**
     * lazyMessage names the value in the error text; for example, requirePositive(0, "size")
     * throws with "size > 0 required but it was 0".
     */
    public static int requirePositive(int value, String lazyMessage) {
        if (value <= 0) {
            throw new IllegalArgumentException(lazyMessage + " > 0 required but it was " + value);
        } else {
            return value;
        }
    }

    /**
     * With a null parent, the job is a root job, so cancelling it affects no other job.
     */
    public static CompletableJob createEmptyJob() {
        return JobKt.Job(null);
    }

    /**
     * The false argument creates the mutex unlocked.
     */
    public static Mutex createDefault() {
        return MutexKt.Mutex(false);
    }

    /**
     * Does nothing when the context carries no Job.
     */
    public static final void cancelJob
            (CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null)
            job.cancel(cause);
    }

    /**
     * A read-only view of the drawable's buffer is written, so the bytes go to the file as they
     * are held in memory and the buffer's own position is not moved. An IOException makes this
     * return false and logs only if the WebpEncoder tag allows warnings.
     */
    @Override
    public boolean encode(Resource<j_2> data, File file, Options options) {
        final j_2 drawable = data.get();
        boolean success = false;
        try {
            ByteBufferUtil.toFile(drawable.a.b.a.a.asReadOnlyBuffer(), file);
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("WebpEncoder", Log.WARN)) {
                Log.w("WebpEncoder", "Failed to encode WebP drawable data", e);
            }
        }
        return success;
    }

    /**
     * SOURCE marks the written bytes as the original data rather than a transformed result.
     */
    @Override
    public EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.SOURCE;
    }
}
