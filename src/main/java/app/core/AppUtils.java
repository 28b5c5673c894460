/*
 * Static helpers for an analytics agent, plus unrelated helpers for OpenGL, video codec strings,
 * HTML script injection, Kotlin JSON serialization and string, number and I/O work. init() stores
 * the application context, and getDeviceId, the key and token loaders and the daily totals all
 * read that context later. Each data type ("operate", "ad", "meta", "error", "word", "coredata")
 * has its own session id and item counter in static fields: getOrCreateId hands out the id, and
 * recordCount replaces it when a count or size limit is crossed. Outgoing data is encoded by
 * wrapPayload, which records a type code in a WrapFlags that pack() later writes as two bytes.
 * writeMetadata writes a length-prefixed header, and isNetworkAllowed checks a per-type policy to
 * decide whether any network or only Wi-Fi may be used.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.internal.f;
import com.facebook.internal.t_2;
import com.google.gson.internal.ObjectConstructor;

import device.AgentPreferences;
import device.DeviceIdHolder;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.time.DurationUnit;
import kotlin.time.DurationUnitKt;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.zip.CRC32;

import n6.l0_2;
import n6.y_2;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import policy.AdPolicy;
import policy.CoreDataPolicy;
import policy.ErrorPolicy;
import policy.MetaPolicy;
import policy.OperatePolicy;
import policy.WordPolicy;

import rq.d_2;

import stats.AgentUtils;
import stats.WrapFlags;

import strings.Strings;

import text.LogMessageBuilder;

import tq.a2_2;
import tq.g1_2;
import tq.v0;

import uq.h_2;
import uq.r_2;
import uq.u_2;
import uq.w_2;

import app.viewanalysis.KotlinClasses;

public class AppUtils implements ObjectConstructor<Object> {
    /**
     * Items recorded in each data type's current session; recordCount increments them and setCount
     * stores them, and they drop back to 0 whenever a new session id is issued.
     */
    public static int operateCount = 0, adCount = 0, metaCount = 0, errorCount = 0, wordCount = 0, coredataCount = 0;
    /**
     * Current session id per data type; null until getOrCreateId or recordCount first assigns one.
     */
    public static String operateId = null, adId = null, metaId = null, errorId = null, wordId = null, coredataId = null;
    public static String deviceId = null, appVersion = null, channelName = null, storeName = "GOOGLE_PLAY";
    /**
     * Lazy caches filled by loadPrimaryToken, getPrimaryKey and getSecondaryKey; an empty key
     * counts as missing and is fetched again.
     */
    public static String primaryToken = null, primaryKey = null, secondaryKey = null, tertiaryKey = null;
    public static boolean debugMode = false;
    public static long lastCheckTime = 0;
    public static boolean privacyAgreed = false, foreground = false;

    public static Context appContext;
    public static Bundle sharedBundle;
    /**
     * Volatile so a thread that skips the synchronized init() still sees the flag once another
     * thread has set it.
     */
    public static volatile boolean initialized = false;
    /**
     * Four-byte pattern that hasStartCode compares against.
     */
    public static final byte[] startCode = new byte[] { 0, 0, 0, 1 };
    /**
     * Indexed by the profile space passed to buildHevcCodecString; only 0 to 3 are valid indices,
     * and 0 adds no prefix.
     */
    public static final String[] hevcProfileSpaces = {"", "A", "B", "C"};
    /**
     * Shared instance for use as an ObjectConstructor; construct() gives a fresh TreeMap on each
     * call.
     */
    public static final AppUtils instance = new AppUtils();
    public static final int[] emptyInts = new int[0];

    /**
     * Returns the current session id for a known data type and null for any other key. An existing
     * id goes through renewIfStale and is written back, so an expired id is replaced in the field
     * as well as in the result.
     */
    public static String getOrCreateId(String key) {
        return switch (key) {
            // Each case repeats one pattern on its own field: reuse and maybe renew the stored id,
            // or create one with AgentUtils.newSessionId when none exists.
            case "operate" -> {
                String id;
                if (operateId != null) {
                    id = operateId = renewIfStale(operateId);
                } else {
                    id = AgentUtils.newSessionId();
                    operateId = id;
                }
                yield id;
            }
            case "ad" -> {
                String id;
                if (adId != null) {
                    id = adId = renewIfStale(adId);
                } else {
                    id = AgentUtils.newSessionId();
                    adId = id;
                }
                yield id;
            }
            case "meta" -> {
                String id;
                if (metaId != null) {
                    id = metaId = renewIfStale(metaId);
                } else {
                    id = AgentUtils.newSessionId();
                    metaId = id;
                }
                yield id;
            }
            case "error" -> {
                String id;
                if (errorId != null) {
                    id = errorId = renewIfStale(errorId);
                } else {
                    id = AgentUtils.newSessionId();
                    errorId = id;
                }
                yield id;
            }
            case "word" -> {
                String id;
                if (wordId != null) {
                    id = wordId = renewIfStale(wordId);
                } else {
                    id = AgentUtils.newSessionId();
                    wordId = id;
                }
                yield id;
            }
            case "coredata" -> {
                String id;
                if (coredataId != null) {
                    id = coredataId = renewIfStale(coredataId);
                } else {
                    id = AgentUtils.newSessionId();
                    coredataId = id;
                }
                yield id;
            }
            default -> null;
        };
    }
    // A session id is its creation time; after two days a fresh one is returned.
    public static String renewIfStale(String id) {
        // Long.parseLong throws NumberFormatException for an id that is not a decimal number, and
        // that exception reaches the caller of getOrCreateId.
        long sessionAge = System.currentTimeMillis() - Long.parseLong(id);
        // 172800000 ms is 2 × 24 × 3600 × 1000, or 48 hours. An id older than that is replaced by
        // the current time in milliseconds, written as a decimal string.
        return sessionAge > 172800000L
                ? LogMessageBuilder.builder("").append(System.currentTimeMillis()).toString()
                : id;
    }
    /**
     * The code chooses the encoding: wrapPayload passes it to AgentUtils.encode, and writeMetadata
     * adds the key field only for code 1. Any unknown type maps to 0.
     */
    public static int getDataTypeCode(String dataType) {
        return switch (dataType) {
            case "meta", "word" -> 1;
            case "ad" -> 2;
            default -> 0;
        };
    }
    /**
     * Stores the first element of the token pair in primaryToken as a side effect. It needs
     * appContext, which is set by init().
     */
    public static String loadPrimaryToken() {
        return (primaryToken = AgentUtils.getTokenPair(appContext, getPrimaryKey())[0]);
    }
    /**
     * Unlike loadPrimaryToken, this uses the given context and does not cache anything, but the
     * key still comes from appContext through getPrimaryKey.
     */
    public static String loadSecondaryToken(Context context) {
        return AgentUtils.getTokenPair(context, getPrimaryKey())[1];
    }
    /**
     * Two-level cache: this class's field, then a value shared under the DeviceIdHolder lock.
     * A new id is 32 hex characters (a 36-character UUID without its 4 dashes) and is stored in
     * preferences so it survives restarts.
     */
    public static String getDeviceId() {
        // This first check skips the lock once the id has been cached in this class.
        if (TextUtils.isEmpty(deviceId)) {
            Context context = appContext;
            String prefKey = "pref_device_id";
            String tag = DeviceIdHolder.tag;
            String id;
            // The lock on DeviceIdHolder.class means two threads cannot both create different ids;
            // the second one finds the id the first one stored.
            synchronized (DeviceIdHolder.class) {
                // A stored preference takes priority, so the same id comes back after a restart.
                if (TextUtils.isEmpty(DeviceIdHolder.deviceId)) {
                    DeviceIdHolder.deviceId = AgentPreferences.getString(context, prefKey, null);
                }
                if (TextUtils.isEmpty(DeviceIdHolder.deviceId)) {
                    // For example, "123e4567-e89b-12d3-a456-426614174000" becomes
                    // "123e4567e89b12d3a456426614174000".
                    DeviceIdHolder.deviceId = UUID.randomUUID().toString().replace("-", "");
                    AgentPreferences.putString(context, prefKey, DeviceIdHolder.deviceId);
                }
                id = DeviceIdHolder.deviceId;
            }
            deviceId = id;
        }
        return deviceId;
    }
    // CRC32 of the most relevant stack frame (addresses stripped) plus the exception class.
    public static String computeErrorHash(Throwable throwable) {
        // Any exception while the trace is examined gives "0"; "1001" means no throwable was
        // given, and "1002" means no stack frames were found.
        try {
            String exceptionName = null;
            StackTraceElement[] elements = null;
            // When the loop ends, elements holds the trace of the last cause in the chain, which
            // is the root cause. For A caused by B, B's frames are used.
            for (Throwable cause = throwable; cause != null; cause = cause.getCause()) {
                elements = cause.getStackTrace();
            }
            // Because elements is always null when throwable is null, this branch covers exactly a
            // null throwable.
            if (throwable == null && elements == null) {
                return "1001";
            }
            // If the root cause has no frames, the outer throwable's own frames are used instead.
            if (elements == null || elements.length == 0) {
                if (throwable != null) {
                    elements = throwable.getStackTrace();
                } else {
                    elements = null;
                }
            }
            if (elements != null && elements.length != 0) {
                if (throwable != null && !TextUtils.isEmpty(throwable.toString())) {
                    // Only the text before the first colon is kept, so
                    // "java.lang.IllegalStateException: boom" gives
                    // "java.lang.IllegalStateException". When toString has no colon, exceptionName
                    // stays null and only the location is hashed.
                    int colon = throwable.toString().indexOf(":");
                    if (colon != -1) {
                        exceptionName = throwable.toString().substring(0, colon);
                    }
                }
                String appFrame = "";
                String firstFrame = "";
                boolean firstFound = false;
                // Frames from Parcel or AsyncTaskEx.java are skipped. The first remaining frame is
                // kept as a fallback, and a frame matching either of the two package prefixes wins
                // and stops the scan.
                for (StackTraceElement element : elements) {
                    String frame = element.toString();
                    if (!TextUtils.isEmpty(frame) && !frame.contains("android.os.Parcel")
                            && !frame.contains("AsyncTaskEx.java")) {
                        if (frame.contains("com.bralerix") || frame.contains("com.android.inputmethod")) {
                            appFrame = frame;
                            break;
                        }
                        if (!firstFound) {
                            firstFrame = element.toString();
                            firstFound = true;
                        }
                    }
                }
                String location;
                if (!TextUtils.isEmpty(appFrame)) {
                    location = stripAddress(appFrame);
                } else {
                    location = stripAddress(firstFrame);
                }
                // The exception class is appended after "|" so that the same location with
                // different exception types gives different hashes.
                String signature = !TextUtils.isEmpty(exceptionName) ? location + "|" + exceptionName : location;
                CRC32 crc = new CRC32();
                crc.update(signature.getBytes());
                // CRC32 gives an unsigned 32-bit value, so the string is a decimal number from 0
                // to 4294967295. getBytes() uses the platform default charset.
                return Long.toString(crc.getValue());
            }
            return "1002";
        } catch (Exception e) {
            return "0";
        }
    }
    public static l6.o_2 createRtpSource(int localRtpPort) {
        Uri localUri = Uri.parse(l0_2.p("%s:%d", new Object[]{"rtp://0.0.0.0",
                Integer.valueOf(localRtpPort)}));
        return new l6.o_2(localUri);
    }
    /**
     * Reads a string from the application's manifest metadata. It returns null when the key is
     * absent, when the package has no metadata, or when the lookup fails.
     */
    public static String readMetaDataString(Context context, String key) {
        PackageManager pm = context.getPackageManager();
        String value = null;
        try {
            ApplicationInfo appInfo = pm.getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (Exception e) {
            // Failures are only logged at debug level; callers must handle the null result.
            Log.d("sugar", "Couldn't find config value: " + key);
        }
        return value;
    }
    /**
     * Synchronized and idempotent: only the first successful call does any work, and the first
     * non-null context is kept.
     */
    public static synchronized void init(Context context) {
        if (initialized)
            return;
        if (appContext == null)
            appContext = context;

        // AgentUtils.prepare runs before StatsAgent.init, and initialized is set only after both
        // return, so an exception in either one leaves the flag false and a later call tries
        // again.
        AgentUtils.prepare();

        StatsAgent.init(context);
        initialized = true;
    }
    /**
     * Wraps scriptContent in a script tag and places it in htmlContent using the first insertion
     * attempt that succeeds. If none succeeds, the tag is put in front of the whole document.
     */
    public static String injectScript(String scriptContent, String htmlContent) {
        String scriptTag = "<script type=\"text/javascript\">"
                + scriptContent
                + "</script>";

        int[][] excludeRanges;

        // Empty or null HTML is rejected here, before any scanning.
        com.google.gson.internal.g_2.requireNotEmpty(htmlContent, "HTML is null or empty");
        // ranges of HTML comments, where the script must not be inserted
        ArrayList<int[]> excludes = new ArrayList<>();
        // Each recorded range runs from the "<!--" index to the index where "-->" starts. For
        // "<!--a-->x" the range is {0, 5}, and scanning resumes at 8.
        int srcLen = htmlContent.length();
        int scanPos = 0;
        while (scanPos < srcLen) {
            int commentStart = htmlContent.indexOf("<!--", scanPos);
            if (commentStart < 0) break;
            int commentEnd = htmlContent.indexOf("-->", commentStart);
            // A comment with no closing marker excludes everything up to the end of the document.
            if (commentEnd < 0) {
                excludes.add(new int[] { commentStart, srcLen });
                break;
            }
            excludes.add(new int[] { commentStart, commentEnd });
            scanPos = commentEnd + 3;
        }
        excludeRanges = excludes.toArray(new int[0][]);

        // The extra 16 chars of capacity are spare room, so the builder is less likely to grow
        // while the HTML and tag are copied.
        int resultSize = htmlContent.length() + scriptTag.length() + 16;
        StringBuilder output = new StringBuilder(resultSize);
        // The seven attempts run in a fixed order, and each one writes into output only when it
        // reports success. Changing the order changes where the script ends up.
        if (ka.b_2.c(htmlContent, output, ka.b_2.b, scriptTag, excludeRanges)) return output.toString();
        if (ka.b_2.b(htmlContent, output, ka.b_2.a, scriptTag, excludeRanges)) return output.toString();
        if (ka.b_2.c(htmlContent, output, ka.b_2.d, scriptTag, excludeRanges)) return output.toString();
        if (ka.b_2.b(htmlContent, output, ka.b_2.c, scriptTag, excludeRanges)) return output.toString();
        if (ka.b_2.c(htmlContent, output, ka.b_2.f, scriptTag, excludeRanges)) return output.toString();
        if (ka.b_2.b(htmlContent, output, ka.b_2.e, scriptTag, excludeRanges)) return output.toString();
        if (ka.b_2.b(htmlContent, output, ka.b_2.g, scriptTag, excludeRanges)) return output.toString();
        return Strings.concat(scriptTag, htmlContent);
    }
    /**
     * Returns false when the ActivityManager is unavailable. reqGlEsVersion keeps the major
     * version in its upper 16 bits, so 0x20000 means version 2.0 or higher.
     */
    public static final boolean supportsOpenGlEs2(Context context) {
        e9.a_2.p(context, "context");
        ActivityManager am = (ActivityManager) context.getSystemService("activity");
        int glVersion = am != null ? am.getDeviceConfigurationInfo().reqGlEsVersion : 0;
        return glVersion >= 0x20000;
    }
    /**
     * Compares the four bytes at offset with startCode. Because of the length check, more than
     * four bytes must remain after offset.
     */
    public static boolean hasStartCode(byte[] data, int offset) {
        // For example, length 8 with offset 4 leaves exactly 4 bytes and returns false, while
        // offset 3 is checked.
        if (data.length - offset <= 4) return false;
        for (int i = 0; i < 4; i++) {
            byte[] check = startCode;
            if (data[offset + i] != check[i]) return false;
        }
        return true;
    }
    /**
     * Creates, loads and compiles a shader of the given type and returns its id, or 0 when the
     * compile status reads zero. Like all GLES20 calls, it needs a current GL context on the
     * calling thread.
     */
    public static final int compileShader(String source, int type) {
        int shaderId = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shaderId, source);
        GLES20.glCompileShader(shaderId);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shaderId, 35713, compileStatus, 0);
        // 0 is never a valid shader id, so callers can treat 0 as failure.
        return compileStatus[0] == 0 ? 0 : shaderId;
    }
    /**
     * Creates a 2D texture, sets its filtering and wrap parameters, and uploads the bitmap as
     * level 0. The caller owns the returned handle, and the texture remains bound afterwards.
     */
    public static final int createTexture(Bitmap bitmap) {
        int[] handle = new int[1];
        GLES20.glGenTextures(1, handle, 0);
        int textureHandle = handle[0];
        GLES20.glBindTexture(3553, textureHandle);
        GLES20.glTexParameterf(3553, 10240, 9729.0F);
        GLES20.glTexParameterf(3553, 10241, 9729.0F);
        GLES20.glTexParameterf(3553, 10242, 33071.0F);
        GLES20.glTexParameterf(3553, 10243, 33071.0F);
        // Upload happens after the parameters are set and while the new texture is bound;
        // texImage2D goes to whatever texture is currently bound.
        GLUtils.texImage2D(3553, 0, bitmap, 0);
        return textureHandle;
    }
    /**
     * Turns a color string into {r, g, b} floats between 0 and 1, dropping alpha. For example,
     * "#FF8000" gives {1.0, about 0.502, 0.0}.
     */
    public static final float[] parseColorToFloats(String colorHex) {
        int colorInt;
        try {
            colorInt = Color.parseColor(colorHex);
        } catch (Exception e) {
            // For any string that fails to parse, the fallback -16777216 (0xFF000000) has red,
            // green and blue all 0, so the result is {0, 0, 0}.
            colorInt = -16777216;
        }
        float r = Color.red(colorInt) / 255.0F;
        float g = Color.green(colorInt) / 255.0F;
        float b = Color.blue(colorInt) / 255.0F;
        return new float[]{r, g, b};
    }
    /**
     * Stores the counter for a known data type; any other name is ignored without an error.
     */
    public static void setCount(String dataType, int count) {
        if (dataType.equals("operate"))
            operateCount = count;
        else if (dataType.equals("meta"))
            metaCount = count;
        else if (dataType.equals("ad"))
            adCount = count;
        else if (dataType.equals("error"))
            errorCount = count;
        else if (dataType.equals("word"))
            wordCount = count;
        else if (dataType.equals("coredata"))
            coredataCount = count;
    }
    /**
     * Appends two bytes: 1 or 0 for flags.flag, then the low byte of flags.typeCode. It returns
     * false on any exception and logs only when AgentUtils allows it.
     */
    public static boolean pack(ByteArrayOutputStream outputStream, WrapFlags flags) {
        try {
            // typeCode is set by wrapPayload only when encoding succeeds, so this byte matches the
            // last successful wrap.
            outputStream.write(new byte[] {(byte) (flags.flag ? 1 : 0), (byte) flags.typeCode});
            return true;
        } catch (Exception e) {
            if (AgentUtils.isLoggable()) {
                e.printStackTrace();
                AgentUtils.log("preSendWrap", "io error");
            }
        }
        return false;
    }
    /**
     * Appends a header of fields, each preceded by its length as a 2-byte big-endian short
     * (ByteBuffer's default order). The fields are SDK version, app version, an empty field,
     * device id, and the key bytes for code-1 types only.
     */
    public static boolean writeMetadata(ByteArrayOutputStream outputStream, String dataType) {
        try {
            byte[] sdkVersionBytes = "7.3.0.0".getBytes("UTF8");
            byte[] appVersionBytes = (AppUtils.appVersion != null ? AppUtils.appVersion : "")
                    .getBytes("UTF8");
            byte[] uriTypeBytes = "".getBytes("UTF8");
            String id = getDeviceId();
            byte[] deviceIdBytes = (id != null ? id : "").getBytes("UTF8");
            int totalSize = 2 + sdkVersionBytes.length + 2 + appVersionBytes.length + 2 + uriTypeBytes.length
                    + 2 + deviceIdBytes.length;
            int encodingCode = getDataTypeCode(dataType);
            if (encodingCode == 1)
                totalSize = totalSize + 2 + AgentUtils.keyBytes.length;
            // The buffer is sized exactly, so the puts below fill it completely. Any change to the
            // fields must also update totalSize, or a BufferOverflowException follows.
            ByteBuffer buffer = ByteBuffer.wrap(new byte[totalSize]);
            buffer.putShort((short) sdkVersionBytes.length);
            buffer.put(sdkVersionBytes);
            buffer.putShort((short) appVersionBytes.length);
            buffer.put(appVersionBytes);
            buffer.putShort((short) uriTypeBytes.length);
            buffer.put(uriTypeBytes);
            buffer.putShort((short) deviceIdBytes.length);
            buffer.put(deviceIdBytes);
            if (encodingCode == 1) {
                buffer.putShort((short) AgentUtils.keyBytes.length);
                buffer.put(AgentUtils.keyBytes);
            }
            // The whole array is written at once, so nothing reaches the stream if an exception is
            // thrown while encoding the fields.
            outputStream.write(buffer.array());
            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            AgentUtils.log("preSaveWrap", "error");
        } catch (IOException e) {
            e.printStackTrace();
            AgentUtils.log("preSaveWrap", "io error");
        }
        return false;
    }
    /**
     * A null value is replaced by the u_2.a_5 element instead of being wrapped in r_2.
     */
    public static final h_2 toBooleanElement(m.b_2 builder,
                                             String elementName, Boolean value) {
        return builder.g(elementName, value == null ? u_2.a_5 : new r_2(value, false));
    }
    /**
     * Returns a 33-bit value built from header bytes, or -9223372036854775807 whenever a check
     * fails. Callers must treat that value as "no timestamp".
     */
    public static long readTimestamp(y_2 packet, int offset, int pid) {
        packet.I(offset);
        // Rejects input when c_3 minus b is below 5, which happens before the header word is read.
        if (packet.c_3 - packet.b < 5) return -9223372036854775807L;
        int flags = packet.h();
        // The word from h() is tested by bits: 0x800000 must be clear, and bits 8 to 20 (mask
        // 0x1fff00 shifted by 8) must equal pid.
        if ((flags & 0x800000) != 0) return -9223372036854775807L;
        if (((flags & 0x1fff00) >> 8) != pid) return -9223372036854775807L;
        // Only a word with bit 0x20 set moves on to the extension checks; otherwise no timestamp
        // is returned.
        if ((flags & 0x20) != 0) {
            if (packet.x() < 7) return -9223372036854775807L;
            if (packet.c_3 - packet.b < 7) return -9223372036854775807L;
            // A second value from x() must have bit 0x10 set before six bytes are copied into
            // escaped.
            if ((packet.x() & 0x10) == 16) {
                byte[] escaped = new byte[6];
                packet.f(escaped, 0, escaped.length);
                // Bytes 0 to 3 give 32 bits and the top bit of byte 4 gives the lowest bit. For
                // example, {0,0,0,1,0x80,…} gives (1<<1)|(0x80>>7) = 3.
                long bits = (escaped[0] & 0xFFL) << 25
                        | (escaped[1] & 0xFFL) << 17
                        | (escaped[2] & 0xFFL) << 9
                        | (escaped[3] & 0xFFL) << 1
                        | (escaped[4] & 0xFFL) >> 7;
                return bits;
            }
        }
        return -9223372036854775807L;
    }
    // Removes the entry for key (and value, if given) from a compact hash table; returns its index or -1.
    public static int findHashEntry(Object key, Object expectedValue,
                                    int mask, Object table, int[] next, Object[] tableKeys,
                                    Object[] tableValues) {
        // The low bits of the hash (hash & mask) choose the bucket, and the high bits become a tag
        // stored in next[]. With mask 0x0F and hash 0x35, the bucket is 5 and the tag is 0x30.
        int hash = com.google.gson.internal.g_2.spreadHash(key);
        int index = hash & mask;
        // The table holds entry indices plus one, so 0 means an empty bucket.
        int entry = getArrayValue(table, index);
        if (entry == 0) return -1;
        // Each next[] slot packs two things: the tag in the bits outside mask and the link to the
        // following entry (plus one) in the bits inside mask.
        int invertedBits = ~mask;
        int hashTag = hash & invertedBits;
        int prev = -1;
        while (true) {
            // Converts the 1-based stored link into an index into next, tableKeys and tableValues.
            int adjusted = entry - 1;
            int nextVal = next[adjusted];
            // The cheap tag comparison runs first, and the full key equality check only runs when
            // the tags match.
            if ((nextVal & invertedBits) == hashTag
                    && com.google.gson.internal.g_2.areEqual(key, tableKeys[adjusted])) {
                // Passing null for tableValues means a key match is enough, whatever the value is.
                if (tableValues == null || com.google.gson.internal.g_2.areEqual(expectedValue, tableValues[adjusted])) {
                    int newNext = nextVal & mask;
                    // A match at the head of the chain is unlinked by pointing the bucket to its
                    // successor.
                    if (prev == -1) {
                        setArrayValue(table, index, newNext);
                    } else {
                        // In a predecessor, only the link bits are replaced; its own tag bits are
                        // kept through & invertedBits.
                        next[prev] = newNext & mask | next[prev] & invertedBits;
                    }
                    return adjusted;
                }
            }
            // Moves to the next entry in the chain; a link of 0 ends the chain without a match.
            entry = nextVal & mask;
            if (entry == 0) return -1;
            prev = adjusted;
        }
    }
    /**
     * Reads an entry as unsigned, so a byte 0xFF becomes 255 and a short 0xFFFF becomes 65535. Any
     * other table type is cast to int[], and a ClassCastException follows if it is not one.
     */
    public static int getArrayValue(Object table, int index) {
        if (table instanceof byte[]) return ((byte[]) table)[index] & 0xFF;
        if (table instanceof short[]) return ((short[]) table)[index] & 0xFFFF;
        return ((int[]) table)[index];
    }
    /**
     * Writes by narrowing; the value must fit the element type, or its high bits are lost.
     * getArrayValue reads the same layout back.
     */
    public static void setArrayValue(Object table, int index, int value) {
        if (table instanceof byte[]) ((byte[]) table)[index] = (byte) value;
        else if (table instanceof short[]) ((short[]) table)[index] = (short) value;
        else ((int[]) table)[index] = value;
    }
    /**
     * Makes a stack frame string stable by removing parts that vary, then cuts off the line
     * number. For example, "a.B.c(B.java:42)" becomes "a.B.c(B.java".
     */
    public static String stripAddress(String raw) {
        String cleaned = raw;
        int open = cleaned.indexOf("{");
        int close = cleaned.indexOf("}");
        // The text from the first "{" to the first "}" inclusive is replaced. replace() changes
        // every occurrence of that text, not just the first one.
        if (open != -1 && close != -1) {
            String segment = cleaned.substring(open, (close += 1) > cleaned.length() ? cleaned.length() : close);
            cleaned = cleaned.replace(segment, " -ADDR- ").trim();
        }
        int atPos = cleaned.indexOf("@");
        if (atPos != -1) {
            int end = atPos + 9;
            String addr = cleaned.substring(atPos, end > cleaned.length() ? cleaned.length() : end);
            cleaned = cleaned.replace(addr, " -ADDR- ").trim();
        }
        // The line number is cut only when the frame has a parenthesis, and the cut uses the last
        // colon so colons earlier in the text stay.
        if (cleaned.indexOf("(") != -1) {
            int colon = cleaned.lastIndexOf(":");
            if (colon != -1) {
                cleaned = cleaned.substring(0, colon).trim();
            }
        }
        return cleaned;
    }
    /**
     * Only switching debug on posts event 41 to the default EventBus; switching it off just clears
     * the flag.
     */
    public static void setDebugMode(boolean enabled) {
        debugMode = enabled;
        if (enabled) {
            android.support.v4.media.KeyboardEvents.post(41, null, EventBus.getDefault());
        }
    }
    /**
     * Each value is printed as two uppercase hex digits. For example, (100, 0, 40) gives
     * "avc1.640028".
     */
    public static String buildAvcCodecString(int profileIdc, int constraintFlags, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", Integer.valueOf(profileIdc), Integer.valueOf(constraintFlags),
                Integer.valueOf(levelIdc));
    }
    /**
     * Builds a Bundle with "event" and "app_id". For custom app events it also adds the JSON array
     * of events that are allowed, and it returns null when none remain. Other event types always
     * get the two-key bundle.
     */
    public static final Bundle buildEventBundle(u2.b_2.a_2 eventType,
                                                String applicationId, List<com.facebook.appevents.c> events) {
        Bundle object;
        JSONArray eventArray;
        object = new Bundle();
        object.putString("event", eventType.a);
        object.putString("app_id", applicationId);
        if (u2.b_2.a_2.CUSTOM_APP_EVENTS == eventType) {
            eventArray = new JSONArray();
            // toMutableList makes a new list, so p2.a_2.a.a works on that copy and not on the
            // caller's list.
            List<com.facebook.appevents.c> eventsCopy = CollectionsKt.toMutableList(events);
            p2.a_2.a.a(eventsCopy);
            f settings = com.facebook.internal.g_2.f(applicationId, false);
            // If no settings are available for the application, implicit events are excluded.
            boolean includeImplicit = settings != null ? settings.a : false;
            for (com.facebook.appevents.c curEvent : (ArrayList<com.facebook.appevents.c>) eventsCopy) {
                // An event whose a() is false is not added; it is passed with a message to
                // e9.a_2.p0 instead.
                if (curEvent.a()) {
                    // implicit events are only sent when the app settings allow them
                    if (curEvent.b && !includeImplicit) {
                        continue;
                    }
                    eventArray.put(curEvent.a);
                } else {
                    e9.a_2.p0("Event with invalid checksum: ", curEvent);
                }
            }
            // Returning null, rather than a bundle without "custom_events", lets callers tell that
            // there was nothing to send.
            if (eventArray.length() == 0) {
                return null;
            }
            object.putString("custom_events", eventArray.toString());
        }
        return object;
    }
    /**
     * Lowercases only ASCII A to Z and leaves every other character as it is. The same instance is
     * returned when there is no uppercase letter, so that case allocates nothing.
     */
    public static String toAsciiLowerCase(String text) {
        int length = text.length();
        int i = 0;
        while (i < length) {
            char current = text.charAt(i);
            boolean uppercase = current >= 'A' && current <= 'Z';
            if (!uppercase) {
                i++;
                continue;
            }
            // The copy starts at the first uppercase letter; the characters before it are already
            // known to need no change.
            char[] chars = text.toCharArray();
            while (i < length) {
                char c = chars[i];
                boolean inRange = c >= 'A' && c <= 'Z';
                // In ASCII, upper and lower case letters differ only in bit 0x20, so XOR flips 'C'
                // (0x43) to 'c' (0x63).
                if (inRange) chars[i] = (char) (c ^ 0x20);
                i++;
            }
            return String.valueOf(chars);
        }
        return text;
    }
    /**
     * profileSpace must be 0 to 3 to index hevcProfileSpaces; any other value throws
     * ArrayIndexOutOfBoundsException.
     */
    public static String buildHevcCodecString(int profileSpace, boolean highTier, int profileIdc,
                                              int compatibilityFlags, int[] constraintBytes, int levelIdc) {
        StringBuilder builder = new StringBuilder(l0_2.p("hvc1.%s%d.%X.%c%d", hevcProfileSpaces[profileSpace],
                Integer.valueOf(profileIdc), Integer.valueOf(compatibilityFlags),
                Character.valueOf(highTier ? 'H' : 'L'), Integer.valueOf(levelIdc)));
        // trailing zero constraint bytes are omitted
        int length;
        for (length = constraintBytes.length; length > 0 && constraintBytes[length - 1] == 0; length--) {}
        // For example, constraint bytes {0xB0, 0, 0, 0, 0, 0} add only ".B0", and all-zero bytes
        // add nothing.
        for (int i = 0; i < length; i++) {
            builder.append(String.format(".%02X", Integer.valueOf(constraintBytes[i])));
        }
        return builder.toString();
    }
    /**
     * Mirror of toAsciiLowerCase: it returns the same instance when no a to z letter appears, and
     * otherwise copies the string and flips case from the first lowercase letter onward.
     */
    public static String toAsciiUpperCase(String str) {
        int strLen = str.length();
        int i = 0;
        while (i < strLen) {
            char currentChar = str.charAt(i);
            boolean isLower = currentChar >= 'a' && currentChar <= 'z';
            if (isLower) {
                char[] buffer = str.toCharArray();
                while (i < strLen) {
                    char code = (char) buffer[i];
                    boolean inLowerRange = code >= 'a' && code <= 'z';
                    if (inLowerRange) {
                        buffer[i] = (char) (code ^ 0x20);
                    }
                    i++;
                }
                return String.valueOf(buffer);
            }
            i++;
        }
        return str;
    }
    // The policy's "net" value picks the condition: 0 = any available network, otherwise Wi-Fi only.
    public static boolean isNetworkAllowed(Context context, String dataType) {
        // The default 0 means any available network. Unknown types, "operate_realtime" and types
        // whose policy has no config all keep it.
        int netPolicy = 0;
        boolean available;
        try {
            // Without the INTERNET permission, no network counts as available.
            if (AgentUtils.hasPermission(context, "android.permission.INTERNET")) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                if (activeNetworkInfo != null) {
                    available = activeNetworkInfo.isAvailable();
                } else {
                    available = false;
                }
            } else {
                if (Log.isLoggable("AgentService", 2)) {
                    Log.e("AgentService", "The permission 'android.permission.INTERNET' is not granted");
                }
                available = false;
            }
        } catch (Exception e) {
            Log.e("AgentService", "Error occurred in isNetworkAvailable()!", e);
            available = false;
        }
        // Wi-Fi state is worked out separately from general availability, so both results are
        // ready before the policy picks one of them.
        Context applicationContext = context.getApplicationContext();
        boolean wifiActive;
        try {
            if (AgentUtils.hasPermission(applicationContext, "android.permission.ACCESS_WIFI_STATE")) {
                NetworkInfo activeNetworkInfo = ((ConnectivityManager) applicationContext.getSystemService("connectivity"))
                        .getActiveNetworkInfo();
                // Wi-Fi counts only when the active network is connected and its type is 1.
                if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == 1) {
                    wifiActive = true;
                } else {
                    wifiActive = false;
                }
            } else {
                if (Log.isLoggable("AgentService", 2)) {
                    Log.e("AgentService", "The permission `android.permission.ACCESS_WIFI_STATE` is not granted");
                }
                wifiActive = false;
            }
        } catch (Exception e) {
            if (Log.isLoggable("AgentService", 2)) {
                Log.e("AgentService", "Error occurred in isWiFiActive()", e);
            }
            wifiActive = false;
        }
        // For "ad", "error", "meta" and "coredata", a missing or non-integer "net" leaves 0 (any
        // network).
        if (dataType.equals("ad")) {
            AdPolicy adPolicy = AdPolicy.instance;
            Objects.requireNonNull(adPolicy);
            try {
                JSONObject config = adPolicy.config;
                if (config != null) {
                    netPolicy = config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (dataType.equals("error")) {
            ErrorPolicy errorPolicy = ErrorPolicy.instance;
            Objects.requireNonNull(errorPolicy);
            try {
                if (errorPolicy.config != null) {
                    netPolicy = ErrorPolicy.instance.config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (dataType.equals("meta")) {
            MetaPolicy metaPolicy = MetaPolicy.instance;
            Objects.requireNonNull(metaPolicy);
            try {
                if (metaPolicy.config != null) {
                    netPolicy = MetaPolicy.instance.config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (dataType.equals("operate")) {
            OperatePolicy operatePolicy = OperatePolicy.instance;
            Objects.requireNonNull(operatePolicy);
            try {
                if (operatePolicy.config != null) {
                    netPolicy = OperatePolicy.instance.config.getInt("net");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // For "operate" and "word", a config that fails to parse gives 1 instead, which
                // limits sending to Wi-Fi.
                netPolicy = 1;
            }
        } else if (!dataType.equals("operate_realtime")) {
            if (!dataType.equals("word")) {
                if (dataType.equals("coredata")) {
                    CoreDataPolicy coreDataPolicy = CoreDataPolicy.instance;
                    try {
                        JSONObject config = coreDataPolicy.config;
                        if (config != null) {
                            netPolicy = config.getInt("net");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                WordPolicy wordPolicy = WordPolicy.instance;
                Objects.requireNonNull(wordPolicy);
                try {
                    if (wordPolicy.config != null) {
                        netPolicy = WordPolicy.instance.config.getInt("net");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    netPolicy = 1;
                }
            }
        }
        // Any "net" value other than 0, such as 1 or 2, means Wi-Fi only.
        if (netPolicy == 0) {
            return available;
        }
        return wifiActive;
    }
    /**
     * Maps each primitive class, including void, to its wrapper. Any other class, such as
     * String.class, is returned unchanged.
     */
    public static Class wrapPrimitive(Class type) {
        if (type == int.class) {
            return Integer.class;
        }
        if (type == float.class) {
            return Float.class;
        }
        if (type == byte.class) {
            return Byte.class;
        }
        if (type == double.class) {
            return Double.class;
        }
        if (type == long.class) {
            return Long.class;
        }
        if (type == char.class) {
            return Character.class;
        }
        if (type == boolean.class) {
            return Boolean.class;
        }
        if (type == short.class) {
            return Short.class;
        }
        return type == void.class ? Void.class : type;
    }
    /**
     * A null value is passed on to jsonPrimitive as is.
     */
    public static final h_2 toNumberElement(m.b_2 builder, String elementName, Number value) {
        return builder.g(elementName, com.google.gson.internal.g_2.jsonPrimitive(value));
    }
    /**
     * elementName is checked as the key before the element is built.
     */
    public static final h_2 toStringElement(m.b_2 builder,
                                            String elementName, String value) {
        e9.a_2.p(elementName, "key");
        return builder.g(elementName, com.google.gson.internal.g_2.jsonPrimitive(value));
    }
    /**
     * Daily totals are kept by AgentUtils under fixed keys and need appContext from init().
     */
    public static int getDayEventTotal() {
        return AgentUtils.getDailyCount(appContext, "DAY_EVENT_DATA_TOTAL");
    }
    public static int getDayWordTotal() {
        return AgentUtils.getDailyCount(appContext, "DAY_WORD_DATA_TOTAL");
    }
    /**
     * An empty cached key counts as missing, so the lookup runs again on every call until it gives
     * a non-empty value.
     */
    public static String getPrimaryKey() {
        if (TextUtils.isEmpty(primaryKey))
            primaryKey = AgentUtils.getKeyPair(appContext)[0];
        return primaryKey;
    }
    /**
     * Filled separately from the primary key, although both come from the same getKeyPair call.
     */
    public static String getSecondaryKey() {
        if (TextUtils.isEmpty(secondaryKey))
            secondaryKey = AgentUtils.getKeyPair(appContext)[1];
        return secondaryKey;
    }
    // A new session id starts once the item count or the data size exceeds its limit.
    public static void recordCount(String dataType, long dataSize) {
        // An unknown type starts from -1 and becomes 0, and setCount then ignores it.
        int count;
        if (dataType.equals("operate"))
            count = operateCount;
        else if (dataType.equals("meta"))
            count = metaCount;
        else if (dataType.equals("ad"))
            count = adCount;
        else if (dataType.equals("error"))
            count = errorCount;
        else if (dataType.equals("word"))
            count = wordCount;
        else if (dataType.equals("coredata"))
            count = coredataCount;
        else
            count = -1;
        count++;

        // Only "word" and "operate" take their limit from policy; every other type has a fixed
        // limit of 1000.
        int maxAllowed;
        if (dataType.equals("word")) {
            maxAllowed = WordPolicy.instance.maxCount;
        } else if (dataType.equals("operate")) {
            maxAllowed = OperatePolicy.instance.maxCount;
        } else {
            maxAllowed = 1000;
        }

        // Example: with metaCount at 1000, the next call makes 1001, which is more than 1000.
        // metaId is replaced and the count goes back to 0, not 1.
        if (count > maxAllowed) {
            count = 0;
            final String newId = AgentUtils.newSessionId();
            if (dataType.equals("operate"))
                operateId = newId;
            else if (dataType.equals("meta"))
                metaId = newId;
            else if (dataType.equals("ad"))
                adId = newId;
            else if (dataType.equals("error"))
                errorId = newId;
            else if (dataType.equals("word"))
                wordId = newId;
            else if (dataType.equals("coredata"))
                coredataId = newId;
        } else {
            // 51200 bytes is 50 × 1024. A single item larger than that starts a new session even
            // when the count is under its limit.
            if (dataSize > 51200) {
                count = 0;
                final String newId = AgentUtils.newSessionId();
                if (dataType.equals("operate"))
                    operateId = newId;
                else if (dataType.equals("meta"))
                    metaId = newId;
                else if (dataType.equals("ad"))
                    adId = newId;
                else if (dataType.equals("error"))
                    errorId = newId;
                else if (dataType.equals("word"))
                    wordId = newId;
                else if (dataType.equals("coredata"))
                    coredataId = newId;
            }
        }
        final int finalCount = count;
        final String finalName = dataType;
        // The result is stored even when no new session was started, so every call for a known
        // type moves the counter forward.
        setCount(finalName, finalCount);
    }
    /**
     * Returns the encoded bytes, or null when AgentUtils.encode returns null or a write fails.
     */
    public static byte[] wrapPayload(String dataType, String data, WrapFlags flags) {
        try {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            int type = getDataTypeCode(dataType);
            byte[] encoded = AgentUtils.encode(data, type);
            // When encoding fails, flags stays as it was, so a later pack() writes its old
            // typeCode.
            if (encoded == null) {
                return null;
            }
            // typeCode is recorded before writing, so pack() can write it next to the payload.
            flags.typeCode = type;
            stream.write(encoded);
            return stream.toByteArray();
        } catch (IOException e) {
            if (AgentUtils.isLoggable()) {
                AgentUtils.log("IO", "wrap write to byte error");
            }
            return null;
        }
    }
    /**
     * Rejects three kinds of descriptor that cannot carry a type discriminator, each with its own
     * IllegalStateException message.
     */
    public static final void checkPolymorphicKind(rq.j_2 kind) {
        e9.a_2.p(kind, "kind");
        if (kind instanceof rq.j_2.b_2) {
            throw new IllegalStateException("Enums cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead".toString());
        }
        if (kind instanceof d_2) {
            throw new IllegalStateException("Primitives cannot be serialized polymorphically with 'type' parameter. You can use 'JsonBuilder.useArrayPolymorphism' instead".toString());
        }
        if (kind instanceof rq.c) {
            throw new IllegalStateException("Actual serializer for polymorphic cannot be polymorphic itself".toString());
        }
    }
    /**
     * Accepts 2 to 36 inclusive. For example, radix 1 throws "radix 1 was not in valid range
     * 2..36".
     */
    public static final int checkRadix(int radix) {
        if (!new IntRange(2, 36).contains(radix)) {
            throw new IllegalArgumentException(new StringBuilder("radix ").append(radix).append(" was not in valid range ")
                    .append(new IntRange(2, 36)).toString());
        }
        return radix;
    }
    /**
     * A discriminator annotation on the descriptor takes priority; otherwise the configured
     * default of the json instance is used.
     */
    public static final String classDiscriminator(rq.e_2 descriptor, uq.a_2 json) {
        e9.a_2.p(descriptor, "<this>");
        e9.a_2.p(json, "json");
        for (Annotation annotation : descriptor.getAnnotations()) {
            if (annotation instanceof uq.e_2) {
                return ((uq.e_2) annotation).discriminator();
            }
        }
        // Used when no annotation of type uq.e_2 is present.
        return json.a.j;
    }
    /**
     * null sorts before any value. The same reference, including two nulls, gives 0 without
     * calling compareTo.
     */
    public static final int compareNullable(Comparable a, Comparable b) {
        if (a == b) {
            return 0;
        }
        if (a == null) {
            return -1;
        }
        if (b == null) {
            return 1;
        }
        return a.compareTo(b);
    }
    /**
     * The ratio is how many target units make up one source unit. TimeUnit.convert truncates, so a
     * larger target unit gives 0, and the method divides instead.
     */
    public static final double convertDuration(double sourceDuration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        e9.a_2.p(targetUnit, "targetUnit");
        // Seconds to milliseconds: the ratio is 1000, so 2.5 becomes 2500.0.
        long ratio = DurationUnitKt.toTimeUnit(targetUnit).convert(1L, DurationUnitKt.toTimeUnit(sourceUnit));
        if (ratio > 0L) {
            return sourceDuration * ratio;
        }
        // Milliseconds to seconds: the ratio above was 0, and MILLISECONDS.convert(1, SECONDS) is
        // 1000, so 2500.0 becomes 2.5.
        return sourceDuration / DurationUnitKt.toTimeUnit(sourceUnit).convert(1L, DurationUnitKt.toTimeUnit(targetUnit));
    }
    /**
     * Integer conversion through TimeUnit: it truncates toward zero (1500 ms gives 1 s) and
     * saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow.
     */
    public static final long convertLong(long sourceDuration, DurationUnit sourceUnit, DurationUnit targetUnit) {
        e9.a_2.p(sourceUnit, "sourceUnit");
        e9.a_2.p(targetUnit, "targetUnit");
        return DurationUnitKt.toTimeUnit(targetUnit).convert(sourceDuration, DurationUnitKt.toTimeUnit(sourceUnit));
    }
    /**
     * Copies until read() returns -1 and returns the number of bytes copied. Neither stream is
     * closed, and I/O exceptions go to the caller unchanged through sneakyThrow.
     */
    public static final long copyTo(InputStream inputStream,
                                    OutputStream outputStream, int bufferSize) {
        try {
            e9.a_2.p(inputStream, "<this>");
            byte[] buffer = new byte[bufferSize];
            int bytesRead = inputStream.read(buffer);
            long copied = 0L;
            // A read that returns 0 bytes is written as an empty chunk, and the loop keeps going.
            for (; bytesRead >= 0; bytesRead = inputStream.read(buffer)) {
                outputStream.write(buffer, 0, bytesRead);
                copied += (long) bytesRead;
            }
            return copied;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Creates any missing parent directories, then the file itself. It returns true only when
     * createNewFile actually created the file, and false when the file already existed or the
     * parent could not be made.
     */
    public static final boolean ensureParentDirs(File file) {
        try {
            File parentDir = file.getParentFile();
            if (parentDir != null && (!parentDir.exists() || !parentDir.isDirectory())) {
                parentDir.mkdirs();
            }
            // The parent is checked again because the result of mkdirs() is ignored; if it failed,
            // this check stops the file from being created.
            File maybeParent = file.getParentFile();
            if (maybeParent != null && maybeParent.exists() && maybeParent.isDirectory()
                    && (!file.exists() || !file.isFile())) {
                return file.createNewFile();
            }
            return false;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }
    /**
     * Throws IllegalArgumentException carrying the given message, instead of NullPointerException.
     */
    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }
    /**
     * isSpaceChar also covers no-break spaces such as U+00A0, which Character.isWhitespace does
     * not count.
     */
    public static final boolean isWhitespace(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }
    /**
     * Returns the serializer unchanged when its descriptor's b() is true, and otherwise wraps it
     * in g1_2.
     */
    public static final qq.b_2 nullable(qq.b_2 serializer) {
        e9.a_2.p(serializer, "<this>");
        return !serializer.getDescriptor().b() ? new g1_2<>(serializer) : serializer;
    }
    public static final qq.b_2 listSerializer(qq.b_2 elementSerializer) {
        return new tq.e_2<>(elementSerializer);
    }
    /**
     * Keys always use the a2_2.a serializer; only the value serializer can be chosen.
     */
    public static final qq.b_2 stringMapSerializer(qq.b_2 valueSerializer) {
        a2_2 keySerializer = a2_2.a;
        return new v0<>(keySerializer, valueSerializer);
    }
    /**
     * A SupervisorJob with no parent: when one child fails, its siblings and the job itself are
     * not cancelled.
     */
    public static CompletableJob newJob() {
        return SupervisorKt.SupervisorJob(null);
    }
    /**
     * Same as newJob(); each call returns a new, independent job.
     */
    public static CompletableJob createJob() {
        return newJob();
    }
    public static void setForeground(boolean inForeground) {
        foreground = inForeground;
    }
    /**
     * Chooses the smallest element type for the given size: byte[] up to 256, short[] up to 65536,
     * int[] above that. For example, 512 gives short[512], while 300 or 1 throws.
     */
    public static Object createPow2Buffer(int requestedLength) {
        if (requestedLength >= 2 && requestedLength <= 1073741824 && Integer.highestOneBit(requestedLength) == requestedLength) {
            // getArrayValue and setArrayValue work on all three array types, so the caller does
            // not need to know which one was made.
            if (requestedLength <= 256) {
                return new byte[requestedLength];
            }
            if (requestedLength <= 65536) {
                return new short[requestedLength];
            }
            return new int[requestedLength];
        }
        throw new IllegalArgumentException(LogMessageBuilder.concat(52, "must be power of 2 between 2^1 and 2^30: ", requestedLength));
    }
    /**
     * With ignoreCase, characters match when their uppercase forms are equal, or when the
     * lowercase forms of those are equal; the second test covers letters whose uppercase forms
     * differ.
     */
    public static final boolean equalsCharIgnoreCase(char c1,
                                                     char c2, boolean ignoreCase) {
        if (c1 == c2) {
            return true;
        }
        if (!ignoreCase) {
            return false;
        }
        // For example, 'a' and 'A' both become 'A' and match at the first comparison.
        char upper1 = Character.toUpperCase(c1);
        char upper2 = Character.toUpperCase(c2);
        return upper1 == upper2
                || Character.toLowerCase(upper1) == Character.toLowerCase(upper2);
    }
    /**
     * Compares only ASCII letters without regard to case; any other characters must be exactly
     * equal. cs1.length() is read first, so a null cs1 throws even when cs2 is also null.
     */
    public static boolean equalsAsciiIgnoreCase(CharSequence cs1, CharSequence cs2) {
        int length = cs1.length();
        if (cs1 == cs2) {
            return true;
        }
        if (length != cs2.length()) {
            return false;
        }
        for (int i = 0; i < length; i++) {
            char ch1 = cs1.charAt(i);
            char ch2 = cs2.charAt(i);
            if (ch1 != ch2) {
                // both must be the same ASCII letter, ignoring case
                char letterIndex = (char) ((ch1 | 0x20) - 97);
                // For letters, (ch | 0x20) − 97 is 0 to 25. Other characters fall outside that
                // range: '[' gives 26, and '@' gives −1, which wraps to 65535 as a char. Either
                // way, a value of 26 or more is rejected.
                if (letterIndex >= '\u001a' || letterIndex != (char) ((ch2 | 0x20) - 97)) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * The text is the same as printStackTrace writes, including "Caused by" sections for chained
     * causes.
     */
    public static String stackTraceToString(Throwable throwable) {
        PrintWriter printWriter;
        StringWriter stringWriter = new StringWriter();
        printWriter = new PrintWriter(stringWriter);
        throwable.printStackTrace(printWriter);
        return stringWriter.toString();
    }
    /**
     * Decodes one value. When the deserializer is a tq.b_2 and the json configuration's a.i flag
     * is off, it reads the discriminator from the object, picks the concrete deserializer, and
     * decodes the same object again with it.
     */
    public static final Object decodePolymorphic(uq.g_2 decoder, qq.a_2 deserializer) {
        e9.a_2.p(decoder, "<this>");
        e9.a_2.p(deserializer, "deserializer");
        // With a.i on, or for a deserializer that is not a tq.b_2, decoding goes straight to
        // deserializer.deserialize.
        if (deserializer instanceof tq.b_2 && !decoder.e().a.i) {
            String discriminator = classDiscriminator(deserializer.getDescriptor(), decoder.e());
            h_2 element = decoder.m();
            rq.e_2 descriptor = deserializer.getDescriptor();
            // The element must be a w_2; any other element fails with the names of the expected
            // and actual classes.
            if (!(element instanceof w_2)) {
                throw t_2.h(-1,
                        LogMessageBuilder.builder("Expected ").append(KotlinClasses.of(w_2.class)).append(" as the serialized body of ")
                        .append(descriptor.h()).append(", but had ").append(KotlinClasses.of(element.getClass())).toString());
            }
            w_2 jsonObject = (w_2) element;
            // A missing discriminator leaves typeName null, and tq.b_2.a then picks a deserializer
            // for null.
            h_2 discriminatorElement = (h_2) jsonObject.get(discriminator);
            String typeName;
            if (discriminatorElement != null) {
                typeName = com.google.gson.internal.g_2.asJsonPrimitive(discriminatorElement).f();
            } else {
                typeName = null;
            }
            // A null result means no deserializer is registered for this discriminator; the error
            // includes the object text.
            qq.a_2 actualDeserializer = ((tq.b_2) deserializer).a(decoder, typeName);
            if (actualDeserializer == null) {
                throw t_2.i(-1,
                        Strings.concat("Polymorphic serializer was not found for ",
                        typeName == null ? "missing class discriminator ('null')" : "class discriminator '" + typeName + "'"),
                        jsonObject.toString());
            }
            uq.a_2 json = decoder.e();
            e9.a_2.p(json, "<this>");
            e9.a_2.p(discriminator, "discriminator");
            // The recursion decodes with a vq.u_2 built from the same object and discriminator. If
            // the resolved deserializer is itself a tq.b_2, the lookup happens again.
            return decodePolymorphic(new vq.u_2(json, jsonObject, discriminator, actualDeserializer.getDescriptor()),
                    actualDeserializer);
        }
        return deserializer.deserialize(decoder);
    }
    public static final CoroutineDispatcher asCoroutineDispatcher(Executor executor) {
        return ExecutorsKt.from(executor);
    }

    /**
     * Gson calls this to create a map instance; each call returns a new empty TreeMap, so keys
     * stay sorted.
     */
    @Override
    public Object construct() {
        return new TreeMap<>();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, and the cast is erased at runtime,
        // so the original throwable is thrown unchanged. The RuntimeException return type lets
        // callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
