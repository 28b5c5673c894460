/*
 * Keeps the text groups shown on the keyboard, the packs in each group (entries stored as JSON),
 * and the recently used texts in a lazily opened SQLite database. saveProfile writes a group row
 * and a pack row, and deleteProfile removes a pack and then its group once the group is empty.
 */
package local

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.bralerix.plugin.manager.App
import com.bralerix.ui.britenix.data.BritenixContent
import com.bralerix.ui.britenix.data.BritenixRecent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import data.source.remote.OnlineItem

/** The text packs added to the keyboard and the recents, in a database on the phone. Calls block. */
object KaomojiLocalDataSource {
    class KbGroup(val kbGroupKey: String, val kbGroupTitle: String?)
    class Profile(val key: String, val content: List<BritenixContent>?)

    private val gson = Gson()
    /**
     * The TypeToken keeps the list's element type, which erasure would drop, so Gson builds
     * BritenixContent objects.
     */
    private val contentType = object : TypeToken<List<BritenixContent>>() {}.type

    private class Helper(context: Context) : SQLiteOpenHelper(context, "kaomoji.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE kb_group (key TEXT PRIMARY KEY, title TEXT, type INTEGER)")
            db.execSQL("CREATE TABLE profile (key TEXT PRIMARY KEY, group_key TEXT, content TEXT)")
            // The recent table's key is (type, content), so the same text of one type takes a
            // single row.
            db.execSQL("CREATE TABLE recent (key TEXT, type INTEGER, content TEXT, time INTEGER, PRIMARY KEY (type, content))")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    private val db: SQLiteDatabase by lazy { Helper(App.getContext()).writableDatabase }

    fun queryKbGroups(type: Int): List<KbGroup> =
        db.rawQuery("SELECT key, title FROM kb_group WHERE type = ? ORDER BY rowid", arrayOf(type.toString())).use { c ->
            generateSequence { if (c.moveToNext()) KbGroup(c.getString(0), c.getString(1)) else null }.toList()
        }

    fun queryProfiles(groupKey: String): List<Profile> = profiles("group_key", groupKey)

    fun queryProfile(key: String): Profile? = profiles("key", key).firstOrNull()

    /**
     * The column name is spliced into the SQL, so it must be one of the names passed from this
     * object; the value stays a bound argument.
     */
    private fun profiles(column: String, value: String): List<Profile> =
        db.rawQuery("SELECT key, content FROM profile WHERE $column = ?", arrayOf(value)).use { c ->
            generateSequence {
                if (c.moveToNext()) Profile(c.getString(0), gson.fromJson<List<BritenixContent>>(c.getString(1), contentType)) else null
            }.toList()
        }

    /** Newest first. */
    fun queryRecents(type: Int): List<BritenixRecent> =
        db.rawQuery("SELECT key, type, content, time FROM recent WHERE type = ? ORDER BY time DESC", arrayOf(type.toString())).use { c ->
            generateSequence {
                if (c.moveToNext()) BritenixRecent(c.getString(0), c.getInt(1), c.getString(2), c.getLong(3)) else null
            }.toList()
        }

    /** The same text used again moves to the front. */
    fun saveRecent(recent: BritenixRecent) {
        // REPLACE deletes the old row and inserts the new one, so the reused text gets the newer
        // time and sorts first.
        db.insertWithOnConflict("recent", null, ContentValues().apply {
            put("key", recent.key); put("type", recent.type); put("content", recent.content); put("time", recent.timestamp)
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Adds an online pack to the keyboard: its group and its entries. */
    fun saveProfile(item: OnlineItem) {
        // A pack with no group key forms a group keyed by its own key.
        val groupKey = item.kbGroupKey ?: item.key
        // Replacing the group row gives it a new rowid, so a re-added group moves to the end of
        // queryKbGroups.
        db.insertWithOnConflict("kb_group", null, ContentValues().apply {
            put("key", groupKey); put("title", item.kbGroupTitle); put("type", item.britenixType)
        }, SQLiteDatabase.CONFLICT_REPLACE)
        db.insertWithOnConflict("profile", null, ContentValues().apply {
            // A null content is stored as an empty JSON list, so it reads back as an empty list,
            // not null.
            put("key", item.key); put("group_key", groupKey); put("content", gson.toJson(item.content ?: emptyList<BritenixContent>()))
        }, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /** Takes a pack off the keyboard; its group goes when no pack is left in it. */
    fun deleteProfile(key: String) {
        // The group is read before the delete, because the pack's row is needed to find it; an
        // unknown key finds no group and deletes nothing.
        val group = db.rawQuery("SELECT group_key FROM profile WHERE key = ?", arrayOf(key)).use { c -> if (c.moveToNext()) c.getString(0) else null }
        db.delete("profile", "key = ?", arrayOf(key))
        if (group != null && profiles("group_key", group).isEmpty()) db.delete("kb_group", "key = ?", arrayOf(group))
    }
}
