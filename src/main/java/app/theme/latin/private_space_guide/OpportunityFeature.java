package app.theme.latin.private_space_guide;

import android.content.Context;

import prefs.Prefs;

/**
 * A feature the keyboard offers at most once per interval of days (0: every time); the remote
 * mode picks the interval. {@link #update} takes the opportunity when the interval has passed.
 */
public abstract class OpportunityFeature {
    static final String KEY_LAST = "opportunity_feature_last_time";
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    public final Context context;
    private final int intervalDays;
    private boolean active;
    public Object state;

    protected OpportunityFeature(Context context, int intervalDays) {
        this.context = context;
        this.intervalDays = intervalDays;
    }

    public void update() {
        long now = System.currentTimeMillis();
        long last = Prefs.getLong(KEY_LAST, 0L);
        active = last == 0L || now - last >= intervalDays * DAY_MS;
        if (active) {
            Prefs.putLong(KEY_LAST, now);
        }
    }

    public boolean isActive() {
        return active;
    }

    public void release() {
        active = false;
        state = null;
    }
}
