// Stand-in for an AppLovin SDK internal: tells an ad-view listener the ad went fullscreen.
package com.applovin.impl.sdk.utils;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.sdk.AppLovinAd;
public class m_2 {
    public static void y(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView view) {
        if (listener != null) listener.adOpenedFullscreen(ad, view);
    }
}
