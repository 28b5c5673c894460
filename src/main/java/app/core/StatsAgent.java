/*
 * Sets the shared AppUtils version and channel fields, then restores six policy singletons from
 * JSON kept in the "sugar_agent" preferences; code that reads those values gets what init set only
 * after init has run.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import policy.AdPolicy;
import policy.CoreDataPolicy;
import policy.ErrorPolicy;
import policy.MetaPolicy;
import policy.OperatePolicy;
import policy.WordPolicy;
import policy.StatsPolicy;

/** Starts the stats agent: the app version, the channel and the stored upload policies. */
public final class StatsAgent {
    public static void init(Context context) {
        try {
            AppUtils.appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // A failed package lookup leaves an empty version string rather than null.
            AppUtils.appVersion = "";
        }
        AppUtils.channelName = AppUtils.readMetaDataString(context, "CHANNEL");
        SharedPreferences prefs = context.getSharedPreferences("sugar_agent", Context.MODE_PRIVATE);
        load(prefs, "ad", AdPolicy.instance);
        load(prefs, "error", ErrorPolicy.instance);
        load(prefs, "meta", MetaPolicy.instance);
        load(prefs, "coredata", CoreDataPolicy.instance);
        load(prefs, "operate", OperatePolicy.instance);
        load(prefs, "word", WordPolicy.instance);
    }

    static void load(SharedPreferences prefs, String type, StatsPolicy policy) {
        // The key is "policy_" plus the type, e.g. "policy_ad"; when it is absent the policy is
        // left untouched.
        String json = prefs.getString("policy_" + type, null);
        if (json == null) return;
        try {
            // Malformed JSON throws before this assignment, so config and maxCount both keep their
            // old values.
            policy.config = new JSONObject(json);
            // {"max":50} sets 50; without "max", maxCount stays as it was.
            policy.maxCount = policy.config.optInt("max", policy.maxCount);
        } catch (JSONException ignored) {
        }
    }
}
