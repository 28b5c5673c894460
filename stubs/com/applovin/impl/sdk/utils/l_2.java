// Stand-in for an AppLovin SDK internal: puts a local image into a view (no network).
package com.applovin.impl.sdk.utils;
import android.net.Uri;
import android.widget.ImageView;
public class l_2 {
    public static void c(String url, com.applovin.impl.sdk.n_2 sdk, ImageView view) { view.setImageURI(Uri.parse(url)); }
}
