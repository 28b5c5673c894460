/*
 * Drives StickerDetailActivity through a locked pack, an already added pack and a free pack. Each
 * test builds the activity from an intent that carries a StickerResViewItem whose images point at
 * the shared local content server, after the ad manager has started. Clicks on the unlock,
 * download, apply and close views are judged by the next started activity, view visibility,
 * finishing, and whether StickerGroupStore holds the pack. The unlock path needs the keyboard
 * enabled first, which enableKeyboard sets up through the InputMethodManager shadow and the secure
 * default-input-method setting.
 */
package com.bralerix.ui.detail

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodInfo
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ads.awaitAdManagerStart
import com.android.inputmethod.latin.setup.SetupKeyboardActivity
import com.bralerix.data.model.ResStickerElement
import com.bralerix.data.model.ResStickerItem
import com.bralerix.data.model.StickerContent
import com.bralerix.data.model.wallpaper.Lock
import com.bralerix.ui.list.StickerResViewItem
import com.bralerix.ui.themes.detail.ThemeUnlockDialogFragment
import com.bralerix.ui.tryout.TryoutKeyboardActivity
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import di.StickerGroupStore
import home.awaitMain
import home.tick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sticker detail: the grid, keyboard setup first, unlock by rewarded ad, download and apply; added and free packs. */
@RunWith(RobolectricTestRunner::class)
class StickerDetailTest {
    private val ctx = RuntimeEnvironment.getApplication()

    @Test
    fun lockedPackUnlocksByAdThenDownloadsAndApplies() {
        val a = open("owl", 1, false)

        assertEquals("Owls", a.findViewById<android.widget.TextView>(R.id.tvTitle).text.toString())
        val grid = a.findViewById<RecyclerView>(R.id.rvList)
        // open builds five stickers, indices 0 to 4, so the adapter holds five items laid out four
        // to a row.
        assertEquals(4, (grid.layoutManager as GridLayoutManager).spanCount)
        assertEquals(5, grid.adapter!!.itemCount)
        val unlock = a.findViewById<View>(R.id.tvUnlock)
        assertEquals(View.VISIBLE, unlock.visibility)
        assertEquals(View.GONE, a.findViewById<View>(R.id.tvDownload).visibility)

        // No keyboard is enabled yet, so the first unlock click goes to keyboard setup rather than
        // to the unlock dialog.
        unlock.performClick()
        assertEquals(SetupKeyboardActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)

        enableKeyboard()
        unlock.performClick()
        // Idling the main looper lets the dialog fragment's transaction commit, so it can then be
        // found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = a.supportFragmentManager.findFragmentByTag("UnlockDialog") as ThemeUnlockDialogFragment
        tick()
        dialog.binding.btnUnlock.performClick()
        // Waits for a dialog other than the unlock dialog to show after the unlock button;
        // dismissing it leads to the download.
        awaitMain { ShadowDialog.getLatestDialog().let { it != dialog.dialog && it?.isShowing == true } }
        ShadowDialog.getLatestDialog().dismiss()
        // The apply view appearing marks the end of the download, so the store is checked only
        // after this wait.
        awaitMain { tick(); a.findViewById<View>(R.id.tvApply).visibility == View.VISIBLE }
        assertTrue(StickerGroupStore.getInstance().hasStickerGroup(ctx, "owl"))
        assertEquals(View.VISIBLE, dialog.binding.tvAction.visibility)

        // Applying opens the try-out keyboard and finishes the detail screen.
        dialog.binding.tvAction.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    @Test
    fun addedPackAppliesAndFreePackDownloads() {
        enableKeyboard()
        // A pack flagged as added shows no unlock view and applies at once. The pack built with
        // lock 0 below is treated by this test as free, needing only a download.
        val added = open("cat", 1, true)
        assertEquals(View.GONE, added.findViewById<View>(R.id.tvUnlock).visibility)
        added.findViewById<View>(R.id.tvApply).performClick()
        assertEquals(TryoutKeyboardActivity::class.java.name, shadowOf(added).nextStartedActivity.component!!.className)

        val free = open("fox", 0, false)
        free.findViewById<View>(R.id.tvDownload).performClick()
        // The progress view is already visible right after the click, before any tick has run.
        assertEquals(View.VISIBLE, free.findViewById<View>(R.id.pbDownloadPercent).visibility)
        awaitMain { tick(); free.findViewById<View>(R.id.tvApply).visibility == View.VISIBLE }
        assertTrue(StickerGroupStore.getInstance().hasStickerGroup(ctx, "fox"))
        free.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(free.isFinishing)
    }

    /**
     * Builds a pack from the key and lock, with the title always Owls, and runs the activity
     * through its full setup. The server and ad manager are started first, so image URLs resolve
     * and ad positions exist.
     */
    private fun open(key: String, lock: Int, added: Boolean): StickerDetailActivity {
        val base = LocalContentServer.startShared()
        awaitAdManagerStart()
        val stickers = (0..4).map { ResStickerElement("${key}_$it", base + "files/bg_pink.png") }
        val res = ResStickerItem(key, "Owls", base + "files/bg_black.png", Lock(lock), StickerContent(stickers))
        val intent = Intent(ctx, StickerDetailActivity::class.java)
            .putExtra("extra_sticker_res", StickerResViewItem(res, added)).putExtra("page_name", "customize_page_Sticker")
        return Robolectric.buildActivity(StickerDetailActivity::class.java, intent).setup().get()
    }
}

/** The app's keyboard enabled and chosen, as keyboard setup leaves it. */
internal fun enableKeyboard(ctx: Context = RuntimeEnvironment.getApplication()) {
    val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Registers an input method of this package with service name LatinIME as enabled. The next
    // line writes the matching package/LatinIME id as the default input method.
    shadowOf(imm).setEnabledInputMethodInfoList(listOf(InputMethodInfo(ctx.packageName, "LatinIME", "Keyboard", null)))
    Settings.Secure.putString(ctx.contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD, ctx.packageName + "/LatinIME")
}
