/*
 * Keeps the clipboard history as a list of ClipBoardItem. The list is loaded once, from JSON in
 * the clipboard preference file, when the single instance is first requested. add puts a new clip
 * at the front, drops unpinned duplicates and trims the list to MAX_ITEMS. updateItem appends an
 * item that is not yet present. Both then write the whole list back as JSON through a blocking
 * save. getItems swaps a null list for an empty one.
 */
package di;

import android.content.Context;
import android.content.SharedPreferences;

import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.plugin.manager.App;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/** The keyboard's clipboard history, kept in the app's preferences. */
public final class ClipboardDataManager {
    public static final int MAX_ITEMS = 50;
    private static final String KEY_ITEMS = "clipboard_items";
    private static ClipboardDataManager instance;
    private final SharedPreferences prefs;
    public List itemList;

    private ClipboardDataManager(Context context) {
        prefs = context.getSharedPreferences("clipboard", Context.MODE_PRIVATE);
        // Stored JSON that reads as null leaves itemList null; getItems replaces it later.
        List<ClipBoardItem> stored = new Gson().fromJson(prefs.getString(KEY_ITEMS, "[]"),
                new TypeToken<LinkedList<ClipBoardItem>>() { }.getType());
        itemList = stored;
    }

    public static synchronized ClipboardDataManager getInstance() {
        if (instance == null) {
            instance = new ClipboardDataManager(App.getContext());
        }
        return instance;
    }

    public Collection<ClipBoardItem> getItems() {
        if (itemList == null) {
            itemList = new LinkedList();
        }
        return itemList;
    }

    /** Adds a newly copied text; an equal unpinned clip is dropped, and the oldest beyond the limit. */
    public void add(String content) {
        List<ClipBoardItem> items = (List<ClipBoardItem>) getItems();
        // Pinned items (isTop) are kept even when equal, so the same text can end up listed twice:
        // once pinned, and once new at the front.
        items.removeIf(item -> !item.isTop() && content.equals(item.getContent()));
        items.add(0, new ClipBoardItem(content, System.currentTimeMillis()));
        // Trimming from the end drops the oldest entries, pinned or not. For example, 50 items
        // plus a new clip make 51, so the last one is removed.
        while (items.size() > MAX_ITEMS) {
            items.remove(items.size() - 1);
        }
        save(false);
    }

    public void updateItem(ClipBoardItem item) {
        List<ClipBoardItem> items = (List<ClipBoardItem>) getItems();
        // contains uses ClipBoardItem's equality. An item already in the list is not added again;
        // only the list is saved.
        if (!items.contains(item)) {
            items.add(item);
        }
        save(false);
    }

    /** Writes the history; async saves apply in the background. */
    public void save(boolean async) {
        SharedPreferences.Editor editor = prefs.edit().putString(KEY_ITEMS, new Gson().toJson(getItems()));
        if (async) {
            editor.apply();
        } else {
            // commit writes on the calling thread and waits until the write is done.
            editor.commit();
        }
    }
}
