/*
 * Drives the background page of CreateThemeActivity end to end in Robolectric against the shared
 * local content server. The page fragment is looked up by its tag f0. Its adapter's items list is
 * read directly, while await idles the looper until loads finish. The RecyclerView is measured and
 * laid out by hand, so view holders exist to click and a scroll can bring in the next sections.
 * Later steps build on earlier ones: the Black 1 selection is the one a failed download must keep,
 * and the gallery and camera steps reuse the same activity and list.
 */
package diy.res

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.create.CreateThemeActivity
import com.quaberia.diy.theme.crop.ImageCropActivity
import com.quaberia.diy.theme.create.await
import com.quaberia.diy.theme.create.idle
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import contentserver.LocalContentServer
import fenlato.FenlaToFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The background page of the DIY maker: sections page by page, download and select, a failed download, the gallery. */
@RunWith(RobolectricTestRunner::class)
class DiyBgFragmentTest {
    @Test
    fun backgroundsLoadDownloadAndSelect() {
        LocalContentServer.startShared()
        val activity = Robolectric.buildActivity(CreateThemeActivity::class.java).setup().get()
        // The fragment may not have its view right after setup(), so the lookup is polled before
        // the cast.
        await { activity.supportFragmentManager.findFragmentByTag("f0")?.view != null }
        val page = activity.supportFragmentManager.findFragmentByTag("f0") as DiyBgFragment
        val items = page.adapter.items
        // Waits for both the first items and the default keyboard background. In the first page,
        // indices 1 and 2 hold the action items of types 0 and 1, and index 3 holds the first
        // background, which starts selected and leaves the theme clean.
        await { items.isNotEmpty() && activity.viewModel.keyboardBackground.value != null }
        assertEquals(listOf("Pink", "Dark"), items.filterIsInstance<BackgroundTitle>().map { it.text })
        assertEquals(listOf(0, 1), items.subList(1, 3).map { (it as BackgroundActionItem).type })
        assertTrue((items[3] as DiyBackgroundItem).hasSelect)
        assertFalse(activity.viewModel.isDirty)

        val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerList)
        // At 100 px tall only the first rows are laid out. Scrolling by 40 px is what brings in
        // the next section page, which is awaited as a third title.
        list.measure(1000, 100); list.layout(0, 0, 1000, 100)
        list.scrollBy(0, 40)
        await { items.filterIsInstance<BackgroundTitle>().size == 3 }

        // Lays the list out again at 2000 px before each tap, so the holder for the background
        // with that title is bound. Several titles are tapped back to back, and only then is the
        // looper idled, so later taps land while earlier work is still pending.
        fun tap(vararg titles: String) {
            titles.forEach { title ->
                list.measure(1000, 2000); list.layout(0, 0, 1000, 2000)
                list.findViewHolderForAdapterPosition(items.indexOfFirst { (it as? DiyBackgroundItem)?.title == title })!!.itemView.performClick()
            }
            idle()
        }
        tap("Black 1")
        val black = items.first { (it as? DiyBackgroundItem)?.title == "Black 1" } as DiyBackgroundItem
        await { black.hasSelect }
        // Only one background stays selected, and the first change marks the theme dirty and shows
        // the FenlaToFragment preview.
        assertFalse((items[3] as DiyBackgroundItem).hasSelect)
        assertTrue(activity.viewModel.isDirty)
        assertTrue(activity.supportFragmentManager.fragments.filterIsInstance<FenlaToFragment>().single().isVisible)

        LocalContentServer.stopShared()
        try {
            // Removing the cached downloads under cacheDir/diy_background makes the Pink 2 tap
            // depend on the stopped server.
            File(activity.cacheDir, "diy_background").deleteRecursively()
            tap("Pink 2")
            await { ShadowToast.getTextOfLatestToast() == activity.getString(R.string.diy_res_download_failed) }
            // After the failure the earlier choice, Black 1, stays selected, and no item is left
            // loading or shows Pink 2 as selected.
            assertTrue(black.hasSelect)
            assertTrue(items.none { it is DiyBackgroundItem && (it.hasLoading || it.title == "Pink 2" && it.hasSelect) })
        } finally {
            LocalContentServer.startShared()
        }
        // A second tap while the first background downloads is dropped: the first one is selected under its own address.
        tap("Mix 1", "Pink 2")
        await { items.none { it is DiyBackgroundItem && it.hasLoading } }
        assertEquals(listOf("Pink 1", "Mix 1"), items.filter { it is DiyBackgroundItem && it.hasSelect }.map { (it as DiyBackgroundItem).title })

        // Adapter position 1 is the gallery action, which starts an ACTION_GET_CONTENT pick for a
        // result. It is answered with a real 30 × 20 PNG in cacheDir, so the width can be checked
        // after cropping.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val photo = File(activity.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        // The picked Uri is passed on to ImageCropActivity unchanged. The crop's result then sets
        // the custom background and clears every background selection.
        val crop = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ImageCropActivity::class.java.name, crop.intent.component!!.className)
        assertEquals(Uri.fromFile(photo), crop.intent.data)
        shadowOf(activity).receiveResult(crop.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        idle()
        assertTrue(activity.viewModel.completeTheme.hasCustomBackground)
        assertEquals(30, activity.viewModel.sourceBackground!!.width)
        assertTrue(items.none { (it as? DiyBackgroundItem)?.hasSelect == true })

        // Position 2 is the camera action. CAMERA is granted first, so the tap leads straight to
        // the capture intent.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        list.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        val shot = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.action)
        // The capture result carries a 12 × 8 bitmap in the data extra and no Uri. The crop
        // request that follows has its own data Uri, which is echoed back, and width 12 shows the
        // camera bitmap became the source.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, Intent().putExtra("data", Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888)))
        idle()
        val cropShot = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(cropShot.intent, Activity.RESULT_OK, Intent().setData(cropShot.intent.data))
        idle()
        assertEquals(12, activity.viewModel.sourceBackground!!.width)
    }
}
