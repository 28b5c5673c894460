/*
 * Process-wide set-up in onCreate: it publishes itself as the static instance, makes a main-looper
 * handler, hands the context to shared holders and gives a service locator its creator and cache.
 * It then reads the analytics consent flag and starts remote config, ads and Singular in that
 * order.
 */
package com.bralerix.plugin.manager;

import android.app.Application;

import ads.AdManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import analytics.Analytics;
import app.locator.ServiceLocator;
import core.AppHolder;
import java.util.HashMap;
import prefs.PreferenceUtils;
import reflect.Reflection;

/** The application: holds the process-wide context and the main-thread handler. */
public class App extends Application {
    /**
     * Null until onCreate runs, so getInstance and getContext return null before then.
     */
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
        AppHolder.getInstance().setContext(this);
        ServiceLocator locator = ServiceLocator.Companion.getInstance();
        locator.setCreator(new Reflection());
        locator.setCache(new HashMap<>());
        // The stored "isAgree" flag, false when never saved, is applied before remote config, ads
        // and Singular start.
        Analytics.setAgree(PreferenceUtils.getPreferences(this).getBoolean("isAgree", false));
        app.core.AppUtils.init(this);
        remote.RemoteConfig.INSTANCE.fetch();
        AdManager.initialize(this);
        startSingular();
    }

    /** Starts Singular (its key and secret are string resources); the start is logged either way. */
    private void startSingular() {
        // Any exception here, such as a missing string or a failing init, is logged and swallowed,
        // so onCreate still completes.
        try {
            analytics.InitConfig config = new analytics.InitConfig(
                    getString(com.ikeyboard.theme.black.pink.simple.R.string.singular_api_key),
                    getString(com.ikeyboard.theme.black.pink.simple.R.string.singular_secret));
            analytics.SingularSdk.INSTANCE.init(config);
            android.util.Log.i("Singular", new singular.InitMessage(config).invoke().toString());
        } catch (Exception e) {
            android.util.Log.e("Singular", new singular.InitFailedMessage(e).invoke().toString());
        }
    }
}
