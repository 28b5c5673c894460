/*
 * Hosts FenlaToFragment in a plain AppCompatActivity and checks that it shares the activity's
 * DiyThemeViewModel from ViewModelFactories. Each step changes one side and reads the other. A
 * background set on the model shows in the preview keyboard. The blur and opacity controls write
 * into customTheme, and the sound seek bar writes the volume setting. currentTab picks the visible
 * control layout, and updateLayoutVisibility has to be called after it changes.
 */
package fenlato

import android.graphics.Bitmap
import android.view.View
import android.widget.SeekBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.ikeyboard.theme.black.pink.simple.R
import com.quaberia.diy.theme.res.effect.ButtonEffectItem
import diy.DiyThemeViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import app.locator.ServiceLocator
import app.locator.ServiceType
import setting.KeyboardSettings
import viewmodel.ViewModelFactories

/** The live preview follows the theme being made: background, blur, key opacity, effect, sound. */
@RunWith(RobolectricTestRunner::class)
class FenlaToFragmentTest {
    @Test
    fun previewFollowsTheme() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // AppCompat widgets need an AppCompat theme, set here before the fragment inflates its
        // layout.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val vm = ViewModelProvider(activity, ViewModelFactories.create(activity)).get(DiyThemeViewModel::class.java)
        val fragment = FenlaToFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertSame(vm, fragment.viewModel)
        val b = fragment.binding
        assertEquals(View.VISIBLE, b.diyBlurLayout.visibility)
        assertEquals(View.GONE, b.diyAlphaLayout.visibility)

        val bg = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)
        vm.setBackground(bg)
        assertSame(bg, b.keyboardView.binding.background.drawable.let { (it as android.graphics.drawable.BitmapDrawable).bitmap })
        b.diyBlurLayout.setBlur(6f)
        // Once the blur is dispatched, the model's keyboardBackground is no longer the bitmap that
        // was set, while the preview had shown that exact bitmap.
        b.diyBlurLayout.dispatchBlurChange(true)
        assertEquals(6f, vm.customTheme.blur, 0f)
        assertTrue(vm.isDirty)
        assertNotSame(bg, vm.keyboardBackground.value)

        vm.currentTab = 1
        fragment.updateLayoutVisibility()
        assertEquals(View.VISIBLE, b.diyAlphaLayout.visibility)
        b.diyAlphaLayout.findViewById<SeekBar>(R.id.seekBar).progress = 90
        // Progress 90 is stored unchanged as keyBorderOpacity and flags themeModified.
        assertEquals(90, vm.customTheme.keyBorderOpacity)
        assertEquals(true, vm.themeModified.value)

        val effect = ButtonEffectItem().apply { type = 1 }
        vm.customTheme.buttonEffect = effect
        // The preview picks up customTheme.buttonEffect when buttonEffectChanged is set to true.
        vm.buttonEffectChanged.value = true
        assertSame(effect, b.keyboardView.buttonEffectItem)
        shadowOf(Looper.getMainLooper()).idle()

        vm.currentTab = 3
        fragment.updateLayoutVisibility()
        assertEquals(View.VISIBLE, b.diySoundLayout.visibility)
        val seek = b.diySoundLayout.findViewById<SeekBar>(R.id.seekBar)
        // The sound bar starts at 50. A user change to 30 is stored as volume 0.3, the progress
        // divided by 100.
        assertEquals(50, seek.progress)
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 30, true)
        assertEquals(0.3f, (ServiceLocator.getService(ServiceType.SERVICE_SETTING) as KeyboardSettings).getSoundVolume(), 0.001f)
    }
}
