// Stand-in for the AppLovin SDK's postback service: with no network a postback is reported failed.
package com.applovin.impl.sdk.network;
import com.applovin.sdk.AppLovinPostbackListener;
public class f {
    public static void a(f service, h_2 request, AppLovinPostbackListener listener) {
        if (listener != null) listener.onPostbackFailure(request.a, -1);
    }
}
