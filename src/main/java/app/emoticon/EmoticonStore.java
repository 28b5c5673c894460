/*
 * Keeps two recent-use key lists, one for stickers and one for other emoticons, cached in static
 * fields and stored as JSON strings in LocalStore. loadKeys fills a cache from storage and then
 * keeps returning it. addRecentKey updates the list through loadKeys and writes it back with
 * saveKeys on an IO worker. loadEmoticon parses one stored entity by its upper-cased key, and
 * isTextfaceTabEnabled reads a remote-config switch once and caches it.
 */
package app.emoticon;

import android.text.TextUtils;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.kika.modulesystem.workman.WorkMan;
import com.kika.modulesystem.workman.WorkMode;
import com.bralerix.inputmethod.keyboard.ui.model.EmoticonEntity;

import java.util.ArrayList;

import remote.RemoteConfig;

import core.AppHolder;

import utils.ErrorReporter;
import utils.LocalStore;

public final class EmoticonStore {

    /**
     * -1 means the switch has not been read yet; isTextfaceTabEnabled sets it to 1 after the first
     * read.
     */
    public static int textfaceTabState = -1;
    //文本表情是否显示
    public static boolean textfaceTabEnabled;
    /**
     * Null until first loaded; addRecentKey puts new keys at index 0, so the newest comes first.
     */
    public static ArrayList<String> recentKeys;
    /**
     * addRecentKey appends sticker keys at the end, so the oldest comes first.
     */
    public static ArrayList<String> recentResKeys;

    public static void addRecentKey(String key, boolean isSticker) {
        try {
            if (isSticker) {
                recentResKeys = loadKeys(true);
                // loadKeys returns null when there is no saved string or the JSON fails to parse,
                // so a fresh list is made here.
                if (recentResKeys == null) {
                    recentResKeys = new ArrayList<>();
                }
                // A key already in the list is neither moved nor saved again.
                if (!recentResKeys.contains(key)) {
                    recentResKeys.add(key);
                    saveKeys(recentResKeys, true);
                }
            } else {
                recentKeys = loadKeys(false);
                if (recentKeys == null) {
                    recentKeys = new ArrayList<>();
                }
                if (!recentKeys.contains(key)) {
                    recentKeys.add(0, key);
                    saveKeys(recentKeys, false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static EmoticonEntity loadEmoticon(String key) {
        try {
            String savedJsonStr = LocalStore.getString(AppHolder.getInstance().getContext(), key.toUpperCase());
            if (!TextUtils.isEmpty(savedJsonStr)) {
                try {
                    EmoticonEntity mEmoticonEntity = LoganSquare.parse(savedJsonStr, EmoticonEntity.class);
                    return mEmoticonEntity;
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A cached list is returned without touching storage. Gson parses into a raw ArrayList, so a
     * JSON array of strings comes back as String elements. With no saved string, an empty list is
     * cached but null is returned for this call, and the next call returns that empty list.
     */
    public static ArrayList<String> loadKeys(boolean isSticker) {
        if (isSticker) {
            if (recentResKeys != null) {
                return recentResKeys;
            }
        } else {
            if (recentKeys != null) {
                return recentKeys;
            }
        }
        try {
            String KEY_EMOTICON = isSticker ? "emoticon_res_keys" : "emoticon_keys";
            String savedJsonStr = LocalStore.getString(AppHolder.getInstance().getContext(), KEY_EMOTICON);
            if (!TextUtils.isEmpty(savedJsonStr)) {
                try {
                    if (isSticker) {
                        recentResKeys = new Gson().fromJson(savedJsonStr, ArrayList.class);
                        return recentResKeys;
                    } else {
                        recentKeys = new Gson().fromJson(savedJsonStr, ArrayList.class);
                        return recentKeys;
                    }
                } catch (Exception e) {
                    ErrorReporter.report(e);
                }
            } else {
                if (isSticker) {
                    recentResKeys = new ArrayList<>();
                } else {
                    recentKeys = new ArrayList<>();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //判断是否展示文本表情功能，开关只读取一次
    public static boolean isTextfaceTabEnabled() {
        if (textfaceTabState == -1) {
            // The switch is on only when the remote value is exactly "1"; "0" is the fallback
            // passed for when it has no value.
            textfaceTabEnabled = "1".equals(RemoteConfig.INSTANCE.getString("textface_tab", "0"));
            textfaceTabState = 1;
        }
        return textfaceTabEnabled;
    }

    /**
     * The write runs on an IO worker. A copy of the list as it is now is serialized there, so a
     * later change cannot alter it while it is written.
     */
    public static void saveKeys(final ArrayList<String> keys, final boolean isSticker) {
        final ArrayList<String> snapshot = new ArrayList<>(keys);
        WorkMan.getInstance().obtain(Void.class)
                .next(WorkMode.IO(), clazz -> {
                    try {
                        String KEY_EMOTICON = isSticker ? "emoticon_res_keys" : "emoticon_keys";
                        String keysStr = new Gson().toJson(snapshot);
                        LocalStore.putString(AppHolder.getInstance().getContext(), KEY_EMOTICON, keysStr);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return null;
                }).submit(WorkMode.UI(), null);
    }
}
