/*
 * Checks that library resource ids resolve consistently in the app. One test sets a content view
 * on an AppCompatActivity and reads the lifecycle owner back from the decor view through the
 * library's tag id. The other compares the app's merged R values with the libraries' own R classes
 * for three resources.
 */
package build;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryResourcesTest {

    /** Every screen's setContentView tags its root through androidx.lifecycle.runtime.R.id. */
    @Test
    public void activityRootCarriesItsLifecycleOwner() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setContentView(new View(activity));
        View root = activity.getWindow().getDecorView();
        // The owner is found only if the tag was written under the id that ViewTreeLifecycleOwner
        // reads.
        assertSame(activity, ViewTreeLifecycleOwner.get(root));
    }

    /** The libraries' own R classes of the first commit keep their numbers in the resource table. */
    @Test
    public void pinnedLibraryIdsMatchTheResourceTable() {
        // Equal values mean code compiled against either R class finds the same resource.
        assertEquals(com.ikeyboard.theme.black.pink.simple.R.id.view_tree_lifecycle_owner,
                androidx.lifecycle.runtime.R.id.view_tree_lifecycle_owner);
        assertEquals(com.ikeyboard.theme.black.pink.simple.R.id.item_touch_helper_previous_elevation,
                androidx.recyclerview.R.id.item_touch_helper_previous_elevation);
        assertEquals(com.ikeyboard.theme.black.pink.simple.R.dimen.fastscroll_margin,
                androidx.recyclerview.R.dimen.fastscroll_margin);
    }
}
