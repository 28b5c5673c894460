package com.quaberia.diy.theme.complete

import ads.awaitAdManagerStart
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ah.InputBoardView
import app.diy.DiyUnlockRwState
import board.BoardManager
import boardtype.BoardType
import cache.DataCache
import cl.RewardAdManager
import com.bralerix.ui.PartnerWebPageActivity
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.complete.model.DiyCompleteTheme
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.quaberia.diy.theme.create.await
import com.quaberia.diy.theme.create.idle
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import contentserver.LocalContentServer
import diy.res.DiyBgFragment
import diy.res.DiyItemsPage
import fenlato.FenlaToFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import theme.ThemeManager
import track.ThemeTrackHelper
import java.io.File
import java.time.Duration

/** The finish and part-save screens reached as a user reaches them: the DIY maker, its picks, then Save. */
@RunWith(RobolectricTestRunner::class)
class DiyFinishFlowTest {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The themes saved so far: their keyboard pictures, where the DIY themes are found. */
    private fun saved() = File(app.filesDir, "diy").listFiles().orEmpty().map { File(it, "preview.png") }

    /** The maker as the keyboard tab's DIY button opens it; after [pick], its Save opens the finish screen. */
    private fun finishScreen(pick: (CreateThemeActivity) -> Unit = {}): DiyThemeCompleteActivity {
        LocalContentServer.startShared()
        val intent = CreateThemeActivity.intentFactory.newIntent(app, ThemeTrackHelper.build("Home"))
        val create = Robolectric.buildActivity(CreateThemeActivity::class.java, intent).setup().get()
        await { create.viewModel.keyboardBackground.value != null }
        pick(create)
        home.tick() // past the click debounce
        create.binding.tvSave.performClick()
        val next = shadowOf(create).nextStartedActivity
        return Robolectric.buildActivity(DiyThemeCompleteActivity::class.java, next).setup().get()
    }

    /** Taps the first cell of the maker's page [page] that [matches] (0 backgrounds, 1 buttons). */
    private fun tap(create: CreateThemeActivity, page: Int, matches: (Any?) -> Boolean) {
        create.binding.viewPager.currentItem = page
        var list: RecyclerView? = null
        var position = -1
        await {
            val fragment = create.supportFragmentManager.findFragmentByTag("f$page")?.takeIf { it.view != null }
            val items: List<Any?> = (fragment as? DiyBgFragment)?.adapter?.items ?: (fragment as? DiyItemsPage)?.adapter?.items.orEmpty()
            position = items.indexOfFirst(matches)
            list = fragment?.view?.findViewById(R.id.recyclerList)
            position >= 0 && list != null
        }
        await { list!!.measure(1000, 2000); list!!.layout(0, 0, 1000, 2000); list!!.findViewHolderForAdapterPosition(position) != null }
        list!!.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** Two locked parts: the locked pink background and the locked round button of the content server. */
    private fun pickTwoLockedParts(create: CreateThemeActivity) {
        tap(create, 0) { (it as? DiyBackgroundItem)?.key == "bg_pink_2" }
        await { create.viewModel.lockGroup.bgLock.type == 1 }
        tap(create, 1) { (it as? diy.res.DiyResItem)?.title == "Round" }
        assertEquals(1, create.viewModel.lockGroup.buttonLock.type)
    }

    /** Taps Unlock on the finish screen and returns the unlock dialog once it shows. */
    private fun unlock(a: DiyThemeCompleteActivity): Dialog {
        await { DiyUnlockRwState.isLoaded() }
        a.binding.btnAction.performClick()
        await { a.downloadDialog?.isShowing() == true }
        return a.downloadDialog!!.dialog!!
    }

    /** Waits for a dialog other than [last] to show (the rewarded ad's placeholder), and returns it. */
    private fun nextDialog(last: Dialog?): Dialog {
        await { ShadowDialog.getLatestDialog().let { it != null && it !== last && it.isShowing } }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun freeThemeSavesTheKeyboardAtThePreviewsSize() {
        val a = finishScreen()
        await { a.isFinishing }
        val keyboard = a.binding.keyboardView
        val bytes = saved().single().readBytes()
        val picture = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertTrue(keyboard.width > 0)
        assertEquals(keyboard.width, picture.width)
        assertEquals(keyboard.height, picture.height)
        // The keys' labels are drawn over the background: the picture is not one flat colour.
        val row = IntArray(picture.width).also { picture.getPixels(it, 0, picture.width, 0, picture.height / 2, picture.width, 1) }
        assertTrue(row.distinct().size > 2)
    }

    /** A saved theme is a DIY theme: current, in the keyboard's DIY tab under a readable name, once in My, found again after a restart. */
    @Test
    fun savedThemeIsTheCurrentOneInTheKeyboardsDiyTabAfterARestartToo() {
        val a = finishScreen()
        await { a.isFinishing }
        val ime = keyboard.ImeHost.start()
        ime.get().inputViewHolder.root.findViewById<View>(R.id.entry_menu).performClick()
        BoardManager.getBoard(BoardType.BOARD_MENU)!!.findViewById<View>(R.id.menu_theme_entry).performClick()
        val panel = BoardManager.getBoard(BoardType.BOARD_THEME)!!
        panel.findViewById<View>(R.id.theme_tab_diy).performClick()
        val list = panel.findViewById<RecyclerView>(R.id.theme_list)
        idle()
        val row = list.getChildAt(list.childCount - 1)
        val name = row.findViewById<TextView>(R.id.theme_name).text.toString()
        assertTrue(name, name.matches(Regex("DIY theme \\d+")))
        assertTrue(row.isSelected)
        assertEquals(name, ThemeManager.Holder.INSTANCE.currentTheme!!.name)
        assertEquals(1, ThemeManager.Holder.INSTANCE.getMyThemes().count { it.name == name })
        val restarted = ThemeManager::class.java.getDeclaredConstructor(Context::class.java).apply { isAccessible = true }.newInstance(app)
        assertEquals(1, restarted.getDiyThemes().size)
        ime.destroy()
    }

    /** A picture of the gallery, blurred in the preview: the finish screen, the saved background and the keyboard show it as the maker did. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real scaling: the blur scales the picture down and up
    fun theBlurSetInThePreviewIsKeptInTheSavedTheme() {
        val stripes = File(app.cacheDir, "stripes.png") // 36 px stripes at the keyboard's ratio
        val colors = intArrayOf(0xff00897b.toInt(), 0xffe0f2f1.toInt())
        stripes.outputStream().use { Bitmap.createBitmap(IntArray(540 * 396) { colors[it % 540 / 36 % 2] }, 540, 396, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        fun ImageView.bitmap() = (drawable as BitmapDrawable).bitmap
        lateinit var shown: Bitmap
        val a = finishScreen { create ->
            tap(create, 0) { (it as? BackgroundActionItem)?.type == BackgroundActionItem.TYPE_GALLERY }
            shadowOf(create).receiveResult(shadowOf(create).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(stripes)))
            val cropIntent = shadowOf(create).nextStartedActivityForResult.intent
            val crop = Robolectric.buildActivity(ImageCropActivity::class.java, cropIntent).setup().get()
            await { crop.viewModel.bitmapLiveData.value != null }
            crop.binding.btnApply.performClick()
            await { crop.isFinishing }
            shadowOf(create).receiveResult(cropIntent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
            var preview: FenlaToFragment? = null
            await { preview = create.supportFragmentManager.fragments.filterIsInstance<FenlaToFragment>().singleOrNull { it.isVisible }; preview != null }
            preview!!.binding.diyBlurLayout.findViewById<SeekBar>(R.id.seekBar).progress = 40 // blur 11
            shown = preview!!.binding.keyboardView.binding.background.bitmap()
        }
        await { a.isFinishing }
        val row = IntArray(shown.width).also { shown.getPixels(it, 0, shown.width, 0, shown.height / 2, shown.width, 1) }
        assertTrue(row.distinct().size > 2) // blurred: shades between the two colours
        assertTrue(a.binding.keyboardView.binding.background.bitmap().sameAs(shown))
        val bytes = File(saved().single { it.exists() }.parentFile, "background.png").readBytes() // the cropped picture lies in diy/ too
        val background = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        assertTrue(background.sameAs(shown))
        val ime = keyboard.ImeHost.start()
        assertTrue(((BoardManager.getBoard(BoardType.BOARD_INPUT) as InputBoardView).keys.picture as BitmapDrawable).bitmap.sameAs(shown))
        ime.destroy()
    }

    @Test
    fun twoLockedPartsAreUnlockedByTwoAdsThenSaved() {
        awaitAdManagerStart()
        val a = finishScreen(::pickTwoLockedParts)
        assertEquals(listOf(0, 1), a.sharedViewModel.unlockItems.value!!.map { it.type })
        var last = unlock(a)
        repeat(2) {
            last = nextDialog(last)
            last.dismiss()
        }
        // The keyboard's snapshot waits for the preview's next layout, at the next frame.
        await { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); a.isFinishing }
        assertEquals(setOf("0", "1"), a.sharedViewModel.selectedIds)
        assertEquals(1, saved().size)
    }

    @Test
    fun closingTheDialogWhileTheNextAdLoadsBringsBackTheSaveButton() {
        awaitAdManagerStart()
        val a = finishScreen(::pickTwoLockedParts)
        nextDialog(unlock(a)).dismiss() // the first part's ad, watched
        // The second part's ad is asked for; the dialog is closed before it has loaded.
        val looper = shadowOf(android.os.Looper.getMainLooper())
        repeat(100) { if (!a.sharedViewModel.loading) looper.runOneTask() }
        assertTrue(a.sharedViewModel.loading)
        a.downloadDialog!!.dialog!!.cancel()
        looper.idleFor(Duration.ofMillis(RewardAdManager.getTimeoutMillis())) // past the partner offer's timeout
        assertEquals(View.VISIBLE, a.binding.btnAction.visibility)
        assertEquals(a.getString(R.string.custom_save), a.binding.btnAction.text.toString())
        a.binding.btnAction.performClick()
        assertEquals(DiyPartSaveActivity::class.java.name, shadowOf(a).nextStartedActivity.component?.className)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the bundled webp background decoded for real
    fun afterAPartialUnlockPartSaveSavesTheUnlockedParts() {
        awaitAdManagerStart() // started, so that it fills no ad positions later
        partnerOfferInsteadOfAds()
        val a = finishScreen(::pickTwoLockedParts)
        a.binding.btnAction.performClick()
        /** Each unlock times out into the partner offer, which comes back with or without the reward. */
        fun offerAnswers(reward: Boolean) {
            var offer: org.robolectric.shadows.ShadowActivity.IntentForResult? = null
            await {
                shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
                offer = generateSequence { shadowOf(a).nextStartedActivityForResult }
                    .firstOrNull { it.intent.component?.className == PartnerWebPageActivity::class.java.name }
                offer != null
            }
            shadowOf(a).receiveResult(offer!!.intent, Activity.RESULT_OK, Intent().putExtra("appluck_reward_result", reward))
            idle()
        }
        offerAnswers(true)
        assertEquals(setOf("0"), a.sharedViewModel.selectedIds)
        offerAnswers(false)

        a.downloadDialog!!.dismiss()
        idle()
        assertEquals(View.VISIBLE, a.binding.btnAction.visibility)
        assertEquals(a.getString(R.string.custom_save), a.binding.btnAction.text.toString())
        a.binding.btnAction.performClick()
        val next = shadowOf(a).nextStartedActivity
        assertEquals(DiyPartSaveActivity::class.java.name, next.component?.className)
        val theme = DataCache.get("key_save_part") as DiyCompleteTheme
        assertTrue("0" in theme.unlockedTypes.split(","))
        assertFalse("1" in theme.unlockedTypes.split(","))
        // The picture a locked background leaves: the bundled default background.
        assertEquals(540, theme.defaultImageBitmap!!.width)
        assertEquals(396, theme.defaultImageBitmap!!.height)

        val p = Robolectric.buildActivity(DiyPartSaveActivity::class.java, next).setup().get()
        idle()
        p.binding.btnSaveNow.performClick()
        await { p.binding.llBackGroup.visibility == View.VISIBLE }
        assertEquals(1, saved().size) // the part-save keyboard, keys over the background
        p.binding.btnBack.performClick()
        await { a.isFinishing }
        awaitAdManagerStart() // the ad positions back for the tests after this one
    }
}
