package policy;

import org.json.JSONObject;

/** The upload policy of one data type: its config ("net": 0 any network, else Wi-Fi) and record limit. */
public class StatsPolicy {
    public JSONObject config;
    public int maxCount = 1000;
}
