/*
 * Exercises the remote data sources, repositories and view models against the shared local content
 * server, which server() starts before each test. Suspending calls run inside runBlocking. Work
 * that posts back to the main looper is driven by await, which idles the Robolectric main looper
 * until a condition holds. The paging tests pass each response's offset into the next request
 * until an empty page comes back. The unreachable-server test stops the shared server and restarts
 * it in finally, so later tests still find it running.
 */
package data.source.remote

import android.os.Looper
import app.sounds.TapSoundService
import britenix.BritenixType
import com.bralerix.data.model.TitleItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.ui.britenix.data.BritenixRecent
import contentserver.LocalContentServer
import kotlinx.coroutines.runBlocking
import local.KaomojiLocalDataSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import remote.RemoteConfig
import repository.WallpaperRepository
import theme.ThemeApi
import wallpaper.feed.WallpaperViewModel
import wallpaper.feed.syncState
import wallpapermanager.WallpaperManagerViewModel

/** The data sources against the local content server (stubs/contentserver). */
@RunWith(RobolectricTestRunner::class)
class RemoteContentTest {
    @Before
    fun server() {
        LocalContentServer.startShared()
    }

    /**
     * Polls done and idles the main looper between checks, so posted LiveData updates and
     * callbacks get to run. The 10 ms sleep gives background threads time to post. After 5000 ms
     * it throws IllegalStateException with "timed out".
     */
    private fun await(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun diyBackgroundsLoadPageByPage() = runBlocking {
        // Offset 0 asks for the first page. The returned offset, 2 after the two sections pink and
        // dark, is where the next request starts.
        val first = DatasetRemoteDataSource.getDiyResource("diy_background", 0)
        assertEquals(listOf("pink", "dark"), first.sections!!.map { it.key })
        assertEquals(2, first.offset)
        val second = DatasetRemoteDataSource.getDiyResource("diy_background", first.offset)
        assertEquals(listOf("mixed"), second.sections!!.map { it.key })
        // A request past the last section yields an empty section list, not null; null is what a
        // failed request gives, as the next test shows.
        assertTrue(DatasetRemoteDataSource.getDiyResource("diy_background", second.offset).sections!!.isEmpty())
    }

    @Test
    fun unreachableServerGivesEmptyResults() = runBlocking {
        // With the shared server stopped, every request fails to connect. The finally block
        // restarts it because the other tests share it.
        LocalContentServer.stopShared()
        try {
            // A failed fetch comes back as a null sections list, a null cursor and a null item,
            // with no exception reaching the test.
            assertNull(DatasetRemoteDataSource.getDiyResource("diy_background", 0).sections)
            assertNull(KaomojiRepository.fetchTextResult(BritenixType.KAO_MOJI, "britenix_keyboard").cursor)
            assertNull(KaomojiRepository.fetchOnlineItem("happy"))
        } finally {
            LocalContentServer.startShared()
        }
    }

    @Test
    fun onlinePacksAndRecents() = runBlocking {
        // The cursor returned by fetchTextResult is what fetchBritenixItems is given to list the
        // online packs.
        val cursor = KaomojiRepository.fetchTextResult(BritenixType.KAO_MOJI, "britenix_keyboard").cursor!!
        val items = KaomojiRepository.fetchBritenixItems(cursor, BritenixType.KAO_MOJI.value, 0)
        assertEquals(listOf("happy", "sad"), items.map { it.key })
        assertEquals("(T_T)", KaomojiRepository.fetchOnlineItem("sad")!!.content!![0].content)
        // Saving happy a second time, with a larger last argument (3), doesn't add a second happy
        // entry. The type-1 query then lists happy before sad, the highest last argument first.
        KaomojiRepository.saveRecent(BritenixRecent("happy", 1, "(^_^)", 1))
        KaomojiRepository.saveRecent(BritenixRecent("sad", 1, "(T_T)", 2))
        KaomojiRepository.saveRecent(BritenixRecent("happy", 1, "(^_^)", 3))
        assertEquals(listOf("(^_^)", "(T_T)"), KaomojiLocalDataSource.queryRecents(1).map { it.content })
        // All three recents were saved with 1 as their second argument, so a query for 2 finds
        // none.
        assertTrue(KaomojiLocalDataSource.queryRecents(2).isEmpty())
    }

    @Test
    fun tabListsLoadPageByPage() = runBlocking {
        // getTabs gives pairs of key and title; the first pair's key names the tab whose
        // wallpapers are paged below.
        val tabs = ContentRemoteDataSource.getTabs("wallpapers")!!
        assertEquals("hot" to "Hot", tabs[0])
        val first = ContentRemoteDataSource.getWallpapers(tabs[0].first, 0)!!
        val second = ContentRemoteDataSource.getWallpapers(tabs[0].first, first.offset)!!
        // Joining both pages checks that the first page's offset continues the list without
        // repeating or skipping an item.
        assertEquals(listOf("wp_pink", "wp_black", "wp_live", "wp_4d"), (first.items!! + second.items!!).map { it.key })
        assertTrue(ContentRemoteDataSource.getWallpapers(tabs[0].first, second.offset)!!.items!!.isEmpty())
        // An unknown tab gives null, unlike an exhausted tab, which gives an empty item list.
        assertNull(ContentRemoteDataSource.getWallpapers("no_such_tab", 0))
        assertEquals("Pink Simple", ContentRemoteDataSource.getTheme("pink_simple")!!.name)
    }

    @Test
    fun retrofitInterfacesLoadThemeAndSounds() {
        // These calls use Retrofit's blocking execute() on the test thread, so no looper idling is
        // needed. Each !! fails the test on a missing body or data.
        val theme = ContentClient.create(ThemeApi::class.java).getTheme("pink_simple")!!.execute().body()!!.data!!
        assertEquals("Studio", theme.author!!.name)
        val sounds = ContentClient.create(TapSoundService::class.java).loadTapSounds().execute().body()!!.data!!
        assertEquals(listOf("click", "pop"), sounds.map { it.key })
    }

    @Test
    fun remoteConfigFallsBackToCallersDefault() {
        // fetch returns a Job launched in this runBlocking scope, and join waits for it, so
        // loading has finished before isLoaded is checked.
        runBlocking { RemoteConfig.fetch(this).join() }
        assertTrue(RemoteConfig.isLoaded)
        // A value the server provides wins over the caller's default: "1" comes back although "0"
        // was passed.
        assertEquals("1", RemoteConfig.getString("textface_tab", "0"))
        assertEquals("2", RemoteConfig.getString("no_such_key", "2"))
        assertEquals("", RemoteConfig.getString("ad_config"))
    }

    @Test
    fun savedWallpapersAreListedSyncedAndRemoved() {
        // Only a gets a thumbnail and state 1; b keeps its defaults. A served wallpaper with key a
        // is later expected to take that state value 1.
        val a = Wallpaper(key = "a", thumbUrl = "t", state = State(1))
        runBlocking {
            WallpaperRepository.saveWallpaper(a)
            WallpaperRepository.saveWallpaper(Wallpaper(key = "b"))
        }
        val model = WallpaperManagerViewModel()
        model.fetchWallpapers()
        await { model.wallpapers.value != null }
        // b, saved second, comes before a in the listed order.
        assertEquals(listOf("b", "a"), model.wallpapers.value!!.map { it.wallpaper.key })
        val feed = WallpaperViewModel(RuntimeEnvironment.getApplication())
        val served = Wallpaper(key = "a")
        // Only the WallpaperItem entries count. The title is skipped, and c has no saved copy. The
        // result is a single-element list holding 2, and served, which shares key a, takes the
        // saved state 1.
        feed.syncState(listOf(TitleItem("t"), WallpaperItem(Wallpaper(key = "c")), WallpaperItem(served)))
        await { feed.wallpaperStates.value != null }
        assertEquals(listOf(2), feed.wallpaperStates.value)
        assertEquals(1, served.state.value)
        // removeWallpaper updates the LiveData at once, since the next assertion reads it without
        // waiting. The stored copy is removed later, so fetchAll is polled until one wallpaper is
        // left.
        model.removeWallpaper(a)
        assertEquals(listOf("b"), model.wallpapers.value!!.map { it.wallpaper.key })
        await { runBlocking { WallpaperRepository.fetchAll() }.size == 1 }
    }
}
