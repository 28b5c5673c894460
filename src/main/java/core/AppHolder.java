package core;

import android.content.Context;

/** Holds the application context for code that has none at hand; App fills it at launch. */
public final class AppHolder {
    private static final AppHolder INSTANCE = new AppHolder();
    private Context context;

    public static AppHolder getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
