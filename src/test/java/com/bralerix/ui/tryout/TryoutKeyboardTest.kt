/*
 * Checks TryoutKeyboardActivity: the theme preview, the activation prompt while the keyboard is
 * not set up, the rate dialog, applying a built-in theme, and the exit action chosen for each
 * try-out type. Activities are built from the class's create-intent helpers and run through full
 * setup. The private layout listener is read by reflection, so keyboard shows can be fired through
 * its first callback.
 */
package com.bralerix.ui.tryout

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.diy.DiyApplyExitState
import builtin.DefaultTheme
import com.ikeyboard.theme.black.pink.simple.R
import extra.ExtraExitAction
import keyboardstate.KeyboardLayoutListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import placement.DefaultExitAction
import smartpanel.SmartPanelExitAction
import special.SpecialExitAction
import theme.ThemeManager
import tracking.TfApplyExit
import tryout.TryoutViewModel

/** The try-out keyboard: preview, activation prompt, rate dialog, ads by type, apply. */
@RunWith(RobolectricTestRunner::class)
class TryoutKeyboardTest {
    private val ctx = RuntimeEnvironment.getApplication()

    private fun open(intent: Intent) = Robolectric.buildActivity(TryoutKeyboardActivity::class.java, intent).setup().get()

    @Test
    fun previewPromptRateDialogAndApply() {
        val a = open(TryoutKeyboardActivity.createPackageIntent(ctx, ctx.packageName, "keyboard", null))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ctx.getString(R.string.app_name), a.binding.toolBar.themeName)
        assertTrue(a.binding.keyboardContainer.isLoaded)
        // The keyboard is not set up: the activation prompt shows and leads to setup.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300))
        assertEquals(View.VISIBLE, a.binding.tvActivate.visibility)
        a.binding.tvActivate.performClick()
        assertEquals("com.android.inputmethod.latin.setup.SetupKeyboardActivity",
            shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
        // The rate dialog comes on the second keyboard show only.
        val listener = a.javaClass.getDeclaredField("layoutListener").apply { isAccessible = true }.get(a) as KeyboardLayoutListener
        // Calling the first callback twice simulates two keyboard shows; the rate dialog is
        // checked after each.
        listener.callbacks.first().onKeyboardShow()
        // (An ad started by an earlier test may show its own dialog; the rate dialog is an AlertDialog.)
        assertTrue(ShadowDialog.getShownDialogs().none { it is android.app.AlertDialog && it.isShowing })
        listener.callbacks.first().onKeyboardShow()
        assertTrue(ShadowDialog.getShownDialogs().any { it is android.app.AlertDialog && it.isShowing })
        // Applying the built-in default theme found by name.
        val vm = ViewModelProvider(a).get(TryoutViewModel::class.java)
        // The second entry of the built-in default theme list is the one applied, and b's own view
        // model reports true.
        val b = open(TryoutKeyboardActivity.createIntentForTheme(ctx, "detail", ThemeManager.Holder.instance.getDefaultThemeList()[1], null))
        b.applyTheme()
        assertTrue(ViewModelProvider(b).get(TryoutViewModel::class.java).applyResult.value!!)
        assertTrue(ThemeManager.Holder.instance.currentTheme is DefaultTheme)
        assertFalse(vm.applyResult.value == true)
    }

    @Test
    fun exitInterstitialFollowsTryoutType() {
        // Each try-out type should map to one shared exit-action object, compared by identity, and
        // type 1 to the default action.
        val expected = mapOf(5 to DiyApplyExitState, 9 to SmartPanelExitAction, 11 to ExtraExitAction, 13 to TfApplyExit,
            17 to SpecialExitAction.Instance, 1 to DefaultExitAction)
        for ((type, action) in expected) {
            val a = open(TryoutKeyboardActivity.createIntentForType(ctx, type, "", null))
            assertSame(action, a.getExitAction())
            // Each activity is finished and the looper drained before the next type is opened.
            a.finish()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(a.isFinishing)
        }
    }
}
