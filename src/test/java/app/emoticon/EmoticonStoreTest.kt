/*
 * Checks that the emoticon store persists recent keys and stored entries through LocalStore. Each
 * test starts with the store's in-memory key caches cleared, so reads go back to storage. The
 * clear task runs on the IO pool, and its UI callback marks completion.
 */
package app.emoticon

import com.kika.modulesystem.workman.WorkMan
import com.kika.modulesystem.workman.WorkMode
import core.AppHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.LocalStore
import wallpaper.waitFor

@RunWith(RobolectricTestRunner::class)
class EmoticonStoreTest {
    private val ctx get() = AppHolder.getInstance().context

    @Before
    fun reset() {
        EmoticonStore.recentKeys = null
        EmoticonStore.recentResKeys = null
    }

    @Test
    fun recentKeysAreKeptAndReadBack() {
        EmoticonStore.addRecentKey("(^_^)", false)
        EmoticonStore.addRecentKey("(T_T)", false)
        // Re-adding a key already in the list moves it to the end instead of duplicating it, which
        // is why the expected order is (T_T) then (^_^).
        EmoticonStore.addRecentKey("(^_^)", false)
        EmoticonStore.addRecentKey("cat_1", true)
        EmoticonStore.addRecentKey("cat_2", true)
        // Waits for the last key to reach storage so that the reads after reset see every write.
        waitFor { LocalStore.getString(ctx, "emoticon_res_keys")?.contains("cat_2") == true }
        reset()
        assertEquals(listOf("(T_T)", "(^_^)"), EmoticonStore.loadKeys(false))
        assertEquals(listOf("cat_1", "cat_2"), EmoticonStore.loadKeys(true))
    }

    @Test
    fun storedEntityIsLoadedAndCleared() {
        // The entry is written under the upper-case key, and the lookup with the lower-case key is
        // expected to find it.
        LocalStore.putString(ctx, "SMILE", """{"key":"smile","name":"Smiles"}""")
        assertEquals("Smiles", EmoticonStore.loadEmoticon("smile")!!.name)
        var done = false
        WorkMan.getInstance().obtain(Void::class.java).next(WorkMode.IO(), EmoticonClearTask("smile"))
            .submit(WorkMode.UI()) { done = true; null }
        waitFor { done }
        assertNull(EmoticonStore.loadEmoticon("smile"))
    }
}
