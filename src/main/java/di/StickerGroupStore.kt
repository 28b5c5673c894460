/*
 * Saves each added sticker pack as JSON under its key in the private sticker_groups preference
 * file, through one shared instance. addStickerGroup refuses an empty key or a key already stored,
 * and otherwise returns commit's result. hasStickerGroup only checks that the key exists.
 */
package di

import android.content.Context
import com.google.gson.Gson
import sticker.StickerGroup

/** The sticker packs added to the keyboard, kept as JSON by pack key. */
class StickerGroupStore private constructor() {
    fun addStickerGroup(context: Context, group: StickerGroup): Boolean {
        val prefs = prefs(context)
        if (group.key.isEmpty() || prefs.contains(group.key)) return false
        return prefs.edit().putString(group.key, Gson().toJson(group)).commit()
    }

    fun hasStickerGroup(context: Context, key: String?): Boolean = key != null && prefs(context).contains(key)

    private fun prefs(context: Context) = context.getSharedPreferences("sticker_groups", Context.MODE_PRIVATE)

    companion object {
        private val instance = StickerGroupStore()
        @JvmStatic fun getInstance() = instance
    }
}
