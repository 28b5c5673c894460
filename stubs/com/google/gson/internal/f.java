// Stand-in for a Facebook SDK view helper moved here: the root view of an activity.
package com.google.gson.internal;
import android.app.Activity;
import android.view.View;
public class f {
    public static View h(Activity activity) {
        return activity == null || activity.getWindow() == null ? null : activity.getWindow().getDecorView().getRootView();
    }
}
