// Stand-in for the Facebook SDK's AppEvent: its JSON, the implicit flag and the checksum check.
package com.facebook.appevents;
import org.json.JSONObject;
public class c {
    public final JSONObject a;
    public final boolean b;
    public final String checksum;
    public c(JSONObject json, boolean implicit) { a = json; b = implicit; checksum = sum(json); }
    public c(JSONObject json, boolean implicit, String checksum) { a = json; b = implicit; this.checksum = checksum; }
    static String sum(JSONObject json) { return Integer.toHexString(json.toString().hashCode()); }
    public boolean a() { return sum(a).equals(checksum); }
    @Override public String toString() { return a.toString(); }
}
