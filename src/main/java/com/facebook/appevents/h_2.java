package com.facebook.appevents;

/** Posted to the main thread by AdManager.notifySdkInitialized. */
public final class h_2 {
    public static final Runnable DISPATCH_INITIALIZED = () -> ads.AdManager.INSTANCE.dispatchInitialized();

    private h_2() {}
}
