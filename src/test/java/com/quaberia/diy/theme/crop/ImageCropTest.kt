/*
 * Writes a blank PNG of a chosen size, runs a crop activity on it through Robolectric and taps
 * apply, then reads back only the bounds of the file the result Uri points to. Both crop
 * activities go through the same crop helper, which requires a RESULT_OK result.
 */
package com.quaberia.diy.theme.crop

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** A picked picture is cut to the keyboard ratio (or the given one) and its saved Uri comes back. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: a bounds-only decode gives no bitmap
class ImageCropTest {
    /**
     * Always writes to the same pick.png in the cache, overwriting the picture from any earlier
     * call. The pixels are left blank because only the size is checked.
     */
    private fun source(w: Int, h: Int): Uri {
        val ctx = RuntimeEnvironment.getApplication()
        val file = File(ctx.cacheDir, "pick.png")
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * About one second of sleeping and idling lets the picture load before apply is tapped. Up to
     * 50 more rounds then wait for the activity to finish. The asserts fail if it never finishes
     * or returns anything other than RESULT_OK.
     */
    private fun <T : Activity> crop(cls: Class<T>, intent: Intent): Intent? {
        val controller = Robolectric.buildActivity(cls, intent).setup()
        val activity = controller.get()
        val button = activity.findViewById<android.view.View>(com.ikeyboard.theme.black.pink.simple.R.id.btn_apply)
        repeat(50) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() }
        button.performClick()
        repeat(50) { if (!activity.isFinishing) { Thread.sleep(20); shadowOf(Looper.getMainLooper()).idle() } }
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        return shadowOf(activity).resultIntent
    }

    /**
     * Reads the Uri as a plain file path, so this works only for file Uris. The bounds-only decode
     * fills outWidth and outHeight without making a bitmap.
     */
    private fun size(uri: Uri?): Pair<Int, Int> {
        val o = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        File(uri!!.path!!).inputStream().use { BitmapFactory.decodeStream(it, null, o) }
        return o.outWidth to o.outHeight
    }

    @Test
    fun cropsToKeyboardRatioAndReturnsSavedUri() {
        val ctx = RuntimeEnvironment.getApplication()
        val result = crop(ImageCropActivity::class.java, Intent(ctx, ImageCropActivity::class.java).setData(source(600, 600)))
        val (w, h) = size(result!!.data)
        assertEquals(600, w)
        assertEquals(440, h)
    }

    @Test
    fun themeCreatorCropTakesTheGivenRatio() {
        val ctx = RuntimeEnvironment.getApplication()
        val intent = com.bralerix.themecreator.crop.ImageCropActivity.newIntent(ctx, source(300, 600)).putExtra("ViewportRatio", 0.75f)
        val (w, h) = size(crop(com.bralerix.themecreator.crop.ImageCropActivity::class.java, intent)!!.data)
        assertEquals(300, w)
        assertEquals(400, h)
    }
}
