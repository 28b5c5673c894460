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
            AppUtils.appVersion = "";
        }
        AppUtils.channelName = AppUtils.readMetaDataString(context, "CHANNEL");
        SharedPreferences p = context.getSharedPreferences("sugar_agent", Context.MODE_PRIVATE);
        load(p, "ad", AdPolicy.instance);
        load(p, "error", ErrorPolicy.instance);
        load(p, "meta", MetaPolicy.instance);
        load(p, "coredata", CoreDataPolicy.instance);
        load(p, "operate", OperatePolicy.instance);
        load(p, "word", WordPolicy.instance);
    }

    static void load(SharedPreferences p, String type, StatsPolicy policy) {
        String json = p.getString("policy_" + type, null);
        if (json == null) return;
        try {
            policy.config = new JSONObject(json);
            policy.maxCount = policy.config.optInt("max", policy.maxCount);
        } catch (JSONException ignored) {
        }
    }
}
