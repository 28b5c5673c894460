// Stand-in for the AppLovin SDK's AppLovinAdViewEventListener (the member its dispatch calls).
package com.applovin.adview;
public interface AppLovinAdViewEventListener {
    void adOpenedFullscreen(com.applovin.sdk.AppLovinAd ad, AppLovinAdView adView);
}
