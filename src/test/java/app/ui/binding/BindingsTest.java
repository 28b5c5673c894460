/*
 * Inflates generated view bindings against a Robolectric activity and checks what each holds: view
 * types and ids, which view is the root, when inflate attaches to a parent, how bind reads a host
 * that a layout was inflated into, and the error bind raises for an absent view. The last two
 * tests build row holders through their companion create factories and check the holder's root and
 * label views.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bralerix.ui.weiget.CenterTextLayout;
import com.ikeyboard.theme.black.pink.simple.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import adapter.ApplySucceedViewHolder;
import adapter.LoadingViewHolder;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Each test instance builds its own activity, which supplies the themed context that the
     * inflater and the created views need.
     */
    private final Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void unlockDialogBindingHoldsTheViewsItsDialogsRead() {
        // This binding's inflate takes only the inflater and a parent, unlike the three-argument
        // forms used below.
        DialogThemeUnlockBinding binding = DialogThemeUnlockBinding.inflate(inflater, null);
        assertTrue(binding.btnUnlock instanceof CenterTextLayout);
        assertEquals(R.id.flUnlock, binding.flUnlock.getId());
        assertEquals(R.id.tvAction, binding.tvAction.getId());
    }

    @Test
    public void generalDialogBindingRootIsItsRootLayout() {
        DialogGeneralBinding binding = DialogGeneralBinding.inflate(inflater, null, false);
        assertSame(binding.getRoot(), binding.rootLayout);
        assertEquals(R.id.tvPositive, binding.tvPositive.getId());
    }

    @Test
    public void setAsDialogBindingJoinsItsParentOnlyWhenAsked() {
        FrameLayout parent = new FrameLayout(activity);
        // With attachToParent false the view is inflated but not added, so the parent stays empty;
        // the true call then makes the binding's root the parent's first child.
        WallpaperSetAsBinding.inflate(inflater, parent, false);
        assertEquals(0, parent.getChildCount());
        WallpaperSetAsBinding binding = WallpaperSetAsBinding.inflate(inflater, parent, true);
        assertSame(binding.getRoot(), parent.getChildAt(0));
    }

    @Test
    public void sliderRowBindsTheControlMergedIntoItsHost() {
        LinearLayout host = new LinearLayout(activity);
        // The layout's views are added straight into host, so bind is handed host itself, and the
        // test expects host to become the binding's root.
        inflater.inflate(R.layout.item_diy_control_view, host, true);
        SeekBarItemBinding binding = SeekBarItemBinding.bind(host);
        assertSame(host, binding.getRoot());
        assertEquals(R.id.seekBar, binding.seekBar.getId());
    }

    @Test
    public void progressBindingNamesTheFirstMissingView() {
        // Only progressDownload is present, so bind stops at progressIcon, the first absent view,
        // and names it in a NullPointerException.
        ConstraintLayout include = new ConstraintLayout(activity);
        ProgressBar bar = new ProgressBar(activity);
        bar.setId(R.id.progressDownload);
        include.addView(bar);
        try {
            DownloadProgressBinding.bind(include);
            // Reached only if bind returns without throwing.
            fail();
        } catch (NullPointerException e) {
            assertTrue(e.getMessage(), e.getMessage().endsWith("id/progressIcon"));
        }
    }

    @Test
    public void loadingRowInflatesAsAFrame() {
        LoadingViewHolder holder = LoadingViewHolder.Companion.create(new FrameLayout(activity));
        assertTrue(holder.itemView instanceof FrameLayout);
    }

    @Test
    public void appliedRowHoldsItsOkLabel() {
        ApplySucceedViewHolder holder = ApplySucceedViewHolder.Companion.create(new FrameLayout(activity));
        assertEquals(R.id.okTV, holder.getBinding().actionButton.getId());
        assertSame(holder.itemView, holder.getBinding().getRoot());
    }
}
