/*
 * Checks static state in AppUtils under Robolectric's application. Session ids for the "ad",
 * "operate" and "meta" channels are millisecond timestamps kept as strings and replaced once they
 * are too old; per-channel counts start a new session past a policy limit or after one large
 * record. Other tests cover network permission by the policy's "net" key and connection type, the
 * device id, crash hashing, and payload and metadata writing. The tests set AppUtils and policy
 * fields directly before each call.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.ByteArrayOutputStream;

import device.DeviceIdHolder;
import policy.AdPolicy;
import policy.OperatePolicy;
import stats.AgentUtils;
import stats.WrapFlags;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    Application app = RuntimeEnvironment.getApplication();

    @Test
    public void sessionIdIsRenewedAfterTwoDaysAndKept() {
        // AppUtils must already be initialized before any test code runs.
        assertTrue(AppUtils.initialized);
        // An id one second old is fresh, so getOrCreateId returns it unchanged.
        String fresh = String.valueOf(System.currentTimeMillis() - 1000);
        AppUtils.adId = fresh;
        assertEquals(fresh, AppUtils.getOrCreateId("ad"));
        // 172800000 ms is 48 hours; one more ms makes the id stale, so a new one is made, stored
        // in operateId and returned again on the next call.
        String stale = String.valueOf(System.currentTimeMillis() - 172800001L);
        AppUtils.operateId = stale;
        String renewed = AppUtils.getOrCreateId("operate");
        assertNotEquals(stale, renewed);
        assertEquals(renewed, AppUtils.operateId);
        assertEquals(renewed, AppUtils.getOrCreateId("operate"));
    }

    @Test
    public void countOverTheLimitOrABigRecordStartsANewSession() {
        // With a limit of 2, two records of 10 bring the count to 2 and keep id "1"; the third
        // goes past the limit, resets the count to 0 and changes the id.
        OperatePolicy.instance.maxCount = 2;
        AppUtils.operateId = "1";
        AppUtils.operateCount = 0;
        AppUtils.recordCount("operate", 10);
        AppUtils.recordCount("operate", 10);
        assertEquals(2, AppUtils.operateCount);
        assertEquals("1", AppUtils.operateId);
        AppUtils.recordCount("operate", 10);
        assertEquals(0, AppUtils.operateCount);
        assertNotEquals("1", AppUtils.operateId);
        AppUtils.metaId = "1";
        // A single record of 51201 starts a new meta session on its own, with the count back at 0.
        AppUtils.recordCount("meta", 51201);
        assertEquals(0, AppUtils.metaCount);
        assertNotEquals("1", AppUtils.metaId);
    }

    @Test
    public void networkPolicyPicksAnyNetworkOrWifiOnly() throws Exception {
        // Both permissions are granted so that the network checks can read connection state.
        shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_WIFI_STATE");
        connect(ConnectivityManager.TYPE_MOBILE);
        // net 0 allows the mobile connection; net 1 refuses it.
        AdPolicy.instance.config = new JSONObject("{\"net\":0}");
        assertTrue(AppUtils.isNetworkAllowed(app, "ad"));
        AdPolicy.instance.config = new JSONObject("{\"net\":1}");
        assertFalse(AppUtils.isNetworkAllowed(app, "ad"));
        // An operate config with no "net" key is also refused on mobile.
        OperatePolicy.instance.config = new JSONObject("{}");
        assertFalse(AppUtils.isNetworkAllowed(app, "operate"));
        // On Wi-Fi, the ad channel is allowed under net 1.
        connect(ConnectivityManager.TYPE_WIFI);
        assertTrue(AppUtils.isNetworkAllowed(app, "ad"));
    }

    /**
     * Sets a connected network of the given type as the active one.
     */
    void connect(int type) {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void deviceIdIsMadeOnceAndStored() {
        String id = AppUtils.getDeviceId();
        // The id is 32 lowercase hex digits; clearing both cached copies and asking again must
        // return the same id.
        assertTrue(id.matches("[0-9a-f]{32}"));
        AppUtils.deviceId = null;
        DeviceIdHolder.deviceId = null;
        assertEquals(id, AppUtils.getDeviceId());
    }

    @Test
    public void crashHashIgnoresAddressesAndLineNumbers() {
        // The two errors differ in top message, the address in the cause's message and the cause's
        // line number, yet must hash the same; null hashes to "1001".
        RuntimeException a = new RuntimeException("x", new IllegalStateException("at Obj@1a2b3c4d"));
        RuntimeException b = new RuntimeException("y", new IllegalStateException("at Obj@99999999"));
        StackTraceElement[] frames = {new StackTraceElement("com.bralerix.A", "run", "A.java", 10)};
        a.getCause().setStackTrace(frames);
        b.getCause().setStackTrace(new StackTraceElement[] {new StackTraceElement("com.bralerix.A", "run", "A.java", 99)});
        assertEquals(AppUtils.computeErrorHash(a), AppUtils.computeErrorHash(b));
        assertEquals("1001", AppUtils.computeErrorHash(null));
    }

    @Test
    public void payloadAndMetadataCarryTypeAndKey() {
        WrapFlags flags = new WrapFlags();
        assertTrue(AppUtils.wrapPayload("ad", "{}", flags).length > 0);
        // Wrapping an "ad" payload sets the type code to 2.
        assertEquals(2, flags.typeCode);
        ByteArrayOutputStream plain = new ByteArrayOutputStream(), keyed = new ByteArrayOutputStream();
        assertTrue(AppUtils.writeMetadata(plain, "operate"));
        assertTrue(AppUtils.writeMetadata(keyed, "meta"));
        // Metadata for "meta" is 2 bytes plus the key's length longer than for "operate".
        assertEquals(plain.size() + 2 + AgentUtils.keyBytes.length, keyed.size());
        assertTrue(AgentUtils.keyBytes.length > 0);
    }
}
