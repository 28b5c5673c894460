// Stand-in for the AppLovin SDK's postback request: its url.
package com.applovin.impl.sdk.network;
public class h_2 {
    public final String a;
    public h_2(String url) { a = url; }
}
