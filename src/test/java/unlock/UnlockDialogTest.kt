/*
 * Shows UnlockDialogFragment in a bare FragmentActivity, with a Host fake as its presenter and the
 * mode passed in its arguments. Host records each call it receives as a string, keeps the
 * AdActionListener the dialog registers, and returns the shared native and rewarded ad placements.
 * The mode-0 test taps the ad button, closes the ad's dialog, waits for the unlock request, then
 * plays the download through the stored listener (progress, then dismiss) and taps apply. The
 * mode-1 test checks that the sheet opens straight into its downloading state.
 */
package unlock

import adapter.AdActionListener
import adapter.UnlockHost
import ads.AdDisplayer
import ads.UnlockAction
import ads.await
import ads.awaitAdManagerStart
import adunits.UnlockNativeAd
import adunits.UnlockAd
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import unlock.dialog.UnlockDialogFragment

/** The unlock sheet: watch a rewarded ad (mode 0) or download (mode 1), progress, then apply. */
@RunWith(RobolectricTestRunner::class)
class UnlockDialogTest {
    private class Host : UnlockHost {
        /**
         * Calls are kept in arrival order; trackAction adds the action through a string template,
         * so a null action is recorded as "null".
         */
        val calls = mutableListOf<String>()
        /**
         * Holds whatever the dialog passes to setCallback, so the test can drive download progress
         * and completion itself.
         */
        var listener: AdActionListener? = null
        override fun requestUnlock() { calls += "unlock" }
        override fun applyItem() { calls += "apply" }
        override fun trackAction(action: String?) { calls += "$action" }
        override val nativeAd: AdDisplayer get() = UnlockNativeAd.Placement.instance
        override fun setCallback(listener: AdActionListener?) { this.listener = listener }
        override val rewardAd: UnlockAction get() = UnlockAd.Placement.instance
        override val unlockTitle = "Unlocked"
    }

    private fun open(mode: Int, host: Host): UnlockDialogFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = UnlockDialogFragment()
        dialog.presenter = host
        dialog.arguments = android.os.Bundle().apply { putInt(UnlockDialogFragment.KEY_MODE_PARAMS, mode) }
        dialog.show(activity.supportFragmentManager, "UnlockSheetFragment")
        // Runs the show transaction now, so the view and binding exist when open() returns.
        activity.supportFragmentManager.executePendingTransactions()
        return dialog
    }

    @Test
    fun watchAdThenDownloadThenApply() {
        awaitAdManagerStart()
        val host = Host()
        val dialog = open(0, host)
        val b = dialog.binding
        assertEquals(View.VISIBLE, b.llUnlockContent.visibility)
        assertEquals(View.GONE, b.btnApply.visibility)
        b.btnUnlockAd.performClick()
        // The rewarded ad appears as its own dialog; the test waits until the latest dialog is no
        // longer the sheet's own.
        await { ShadowDialog.getLatestDialog() !== dialog.dialog }
        ShadowDialog.getLatestDialog().dismiss()
        // Closing the ad is expected to lead to exactly one requestUnlock call and nothing else.
        await { host.calls == listOf("unlock") }
        assertEquals("Unlocked", b.tvUnlockTitle.text.toString())
        // The stored listener stands in for the download: 60 must reach the progress bar
        // unchanged.
        host.listener!!.onProgress(60)
        assertEquals(60, b.progressBarDownload.downloadProgress.progress)
        host.listener!!.onDismiss()
        assertEquals("Added to your keyboard", b.tvUnlockTitle.text.toString())
        assertEquals(View.VISIBLE, b.btnApply.visibility)
        b.btnApply.performClick()
        assertEquals(listOf("unlock", "apply"), host.calls)
        // Lets the dismissal that follows apply finish, so the fragment is no longer added.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun modeOneShowsTheDownload() {
        val dialog = open(1, Host())
        assertEquals("Downloading…", dialog.binding.tvUnlockTitle.text.toString())
        assertEquals(View.GONE, dialog.binding.llUnlockContent.visibility)
        assertEquals(View.VISIBLE, dialog.binding.progressBarDownload.root.visibility)
    }
}
