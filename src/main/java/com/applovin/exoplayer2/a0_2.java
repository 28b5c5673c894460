/*
 * Keeps a static AppLovin initialisation listener that ignores the configuration and calls
 * AdManager.onAppLovinReady.
 */
package com.applovin.exoplayer2;

import com.applovin.sdk.AppLovinSdk;

/** AppLovin start-up callback of AdManager. */
public final class a0_2 {
    public static final AppLovinSdk.SdkInitializationListener ON_APPLOVIN_READY = configuration -> ads.AdManager.INSTANCE.onAppLovinReady();

    private a0_2() {}
}
