// Stand-in for the AppLovin SDK's AppLovinAdView: a plain view.
package com.applovin.adview;
public class AppLovinAdView extends android.view.View {
    public AppLovinAdView(android.content.Context context) { super(context); }
}
