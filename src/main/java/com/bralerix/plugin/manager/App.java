package com.bralerix.plugin.manager;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The application: holds the process-wide context and the main-thread handler. */
public class App extends Application {
    private static App instance;

    public Handler mainHandler;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        app.core.AppUtils.init(this);
    }
}
