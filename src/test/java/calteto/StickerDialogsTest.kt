/*
 * Shows the sticker dialogs on a Robolectric upload activity and checks their buttons, texts,
 * timing and side effects. show opens a dialog in the activity's fragment manager and idles the
 * looper, so the AlertDialog exists before it is returned. The report-result dialog closes itself
 * after two seconds and sends the upload activity back to the store as a new task. The waiting
 * dialog's cancel button cancels a Retrofit call in flight and clears the activity's references to
 * it.
 */
package calteto

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.bralerix.model.Sticker2
import com.bralerix.plugin.request.model.ResultData
import com.bralerix.ui.Sticker2StoreOptimizedActivity
import com.bralerix.ui.Sticker2UploadStickerActivity
import com.ikeyboard.theme.black.pink.simple.R
import contentserver.LocalContentServer
import data.source.remote.ContentClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import sticker.StickerDismissListener
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StickerDialogsTest {
    /**
     * Gives the test a real Call from ContentClient, aimed at the local content server; the test
     * needs only a call that is in flight and can be canceled.
     */
    interface UploadApi {
        @GET("sounds/tapSounds")
        fun upload(): Call<ResultData<Sticker2.UploadStickers>>
    }

    /**
     * Each test instance builds its own upload activity, which hosts every dialog and receives
     * their callbacks.
     */
    private val upload = Robolectric.buildActivity(Sticker2UploadStickerActivity::class.java).setup().get()

    private fun show(dialog: BaseCalteTo): AlertDialog {
        dialog.show(upload.supportFragmentManager, "dialog")
        shadowOf(Looper.getMainLooper()).idle()
        return dialog.alertDialog
    }

    @Test
    fun guideClosesOnItsButton() {
        val shown = show(StickerGuideDialog())
        val ok = shown.getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(upload.getString(R.string.sticker2_store_create_stickers_guide_btn), ok.text.toString())
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(shown.isShowing)
    }

    @Test
    fun reportResultClosesItselfAfterTwoSecondsAndGoesBackToTheStore() {
        // A non-null pending upload lets the test see that dismissal clears it.
        upload.pendingUpload = Any()
        // The listener is given the upload activity; dismissal is expected to clear pendingUpload
        // and start the store.
        val dialog = StickerReportResultDialog().apply { dismissCallback = StickerDismissListener(2, upload) }
        val shown = show(dialog)
        assertEquals(upload.getString(R.string.sticker2_store_sticker_detail_report_result_successful),
            shown.findViewById<TextView>(R.id.title)!!.text.toString())
        // 1900 ms stops just short of the two-second close, and 200 more pass it, so the dialog
        // must be showing at 1.9 s and gone by 2.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertTrue(shown.isShowing)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertFalse(shown.isShowing)
        assertNull(upload.pendingUpload)
        val next = shadowOf(upload).nextStartedActivity
        assertEquals(Sticker2StoreOptimizedActivity::class.java.name, next.component!!.className)
        // Both flags together start the store in a fresh task that replaces the upload screen's
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun fallbackKeepsTheLayoutIconWhenTheGivenOneCannotLoad() {
        // iconRes 1 cannot be loaded as an icon, and the dialog must still show with its layout's
        // icon and title.
        val shown = show(StickerReportResultFallbackDialog().apply { iconRes = 1 })
        assertTrue(shown.isShowing)
        assertEquals(upload.getString(R.string.sticker2_store_sticker_detail_report_result_successful),
            shown.findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun cancelWhileUploadingStopsTheUpload() {
        LocalContentServer.startShared()
        val call = ContentClient.create(UploadApi::class.java).upload()
        // Enqueued with empty callbacks, so the call is running when cancel is pressed.
        call.enqueue(object : Callback<ResultData<Sticker2.UploadStickers>> {
            override fun onResponse(c: Call<ResultData<Sticker2.UploadStickers>>, r: Response<ResultData<Sticker2.UploadStickers>>) {}
            override fun onFailure(c: Call<ResultData<Sticker2.UploadStickers>>, t: Throwable) {}
        })
        upload.uploadCall = call
        // The activity serves as the cancel callback and holds both the call and the dialog, so
        // cancelling can clear both.
        val dialog = StickerUploadWaitingDialog().apply { uploadCancelCallback = upload }
        upload.waitingDialog = dialog
        val shown = show(dialog)
        shown.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(call.isCanceled)
        assertNull(upload.uploadCall)
        assertNull(upload.waitingDialog)
        assertFalse(shown.isShowing)
    }
}
