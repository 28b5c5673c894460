/*
 * Shows GeneralDialogFragment instances built by its builder on an AppCompatActivity's
 * supportFragmentManager, idling the main looper after each show and click so fragment
 * transactions are carried out, then reads views from binding.root. The cases cover the button
 * callback's boolean deciding whether the dialog stays, a dialog shown from another dialog's
 * callback keeping its own callback, and texts surviving recreation of the activity.
 */
package app.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.ikeyboard.theme.black.pink.simple.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The DIY exit confirm: texts from the builder; a click returning false keeps it open, true closes it. */
@RunWith(RobolectricTestRunner::class)
class GeneralDialogFragmentTest {
    @Test
    fun confirmButtons() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var left = 0
        // The negative click counts and returns true; the positive click returns false.
        val dialog = GeneralDialogFragment.builder.setContent("Leave?").setNegativeText("Leave")
            .setNegativeClick { left++; true }.setPositiveText("Stay").setPositiveClick { false }.build()
        dialog.showDialog(activity.supportFragmentManager, "ExitDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.binding.root
        assertEquals("Leave?", root.findViewById<TextView>(R.id.tvText).text.toString())
        // No title was set, so the title view is hidden.
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvTitle).visibility)
        root.findViewById<View>(R.id.tvPositive).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The positive click returned false, so the dialog is still added.
        assertTrue(dialog.isAdded)
        root.findViewById<View>(R.id.tvNegative).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, left)
        // The negative click ran once and returned true, which removed the dialog.
        assertFalse(dialog.isAdded)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    private fun GeneralDialogFragment.click(id: Int) = binding.root.findViewById<View>(id).performClick()

    @Test
    fun aDialogOpenedByAnotherDialogsButtonRunsItsOwnAction() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var deleted = 0
        // lateinit, since the second dialog is created only inside the first one's click.
        lateinit var second: GeneralDialogFragment
        val first = GeneralDialogFragment.builder.setContent("Delete?").setPositiveClick {
            second = GeneralDialogFragment.builder.setContent("Sure?").setPositiveClick { deleted++; true }.build()
            second.showDialog(activity.supportFragmentManager, "second")
            true
        }.build()
        first.showDialog(activity.supportFragmentManager, "first")
        idle()
        first.click(R.id.tvPositive)
        idle()
        // The second dialog's positive button must run its own callback, counting one deletion.
        second.click(R.id.tvPositive)
        assertEquals(1, deleted)
    }

    @Test
    fun theDialogKeepsItsTextsWhenTheActivityIsRecreated() {
        // The controller is kept so the activity can be recreated.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        GeneralDialogFragment.builder.setContent("Leave?").setPositiveText("Stay").build()
            .showDialog(controller.get().supportFragmentManager, "ExitDialog")
        idle()
        controller.recreate()
        idle()
        // After recreation the fragment is a new object, found again by tag; its texts must still
        // be those given to the builder.
        val root = (controller.get().supportFragmentManager.findFragmentByTag("ExitDialog") as GeneralDialogFragment).binding.root
        assertEquals("Leave?", root.findViewById<TextView>(R.id.tvText).text.toString())
        assertEquals("Stay", root.findViewById<TextView>(R.id.tvPositive).text.toString())
    }
}
