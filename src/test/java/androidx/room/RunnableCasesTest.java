/*
 * Runs small classes inside a bare Activity under Robolectric. parallax writes an 8 by 4 PNG for
 * each texture name into a new temporary directory, builds a ParallaxConfig with one layer per
 * texture, and passes the directory and theme through ThemeLoader into a ParallaxKeyboardView, set
 * as the activity's content. The main looper is idled so that posted work runs before anything is
 * asserted. The second test checks a ShowLogger log line, the provider that CameraPreview has
 * after start, and how often a PendingCallback's function runs.
 */
package androidx.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.bralerix.plugin.keyboard.ParallaxKeyboardView;
import com.bralerix.plugin.keyboard.ThemeLoader;
import com.bralerix.plugin.keyboard.model.LayerConfig;
import com.bralerix.plugin.keyboard.model.ParallaxConfig;
import com.bralerix.plugin.keyboard.model.PowerConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import callbacks.PendingCallback;
import camera.CameraPreview;
import debug.ShowLogger;

@RunWith(RobolectricTestRunner.class)
public class RunnableCasesTest {
    /**
     * Made per test object, so each test has its own activity.
     */
    Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    ParallaxKeyboardView parallax(String... textures) throws Exception {
        // createTempFile reserves a unique name; deleting that file and calling mkdirs turns the
        // name into a directory.
        File dir = File.createTempFile("theme", "");
        dir.delete();
        dir.mkdirs();
        ThemeLoader.Theme theme = new ThemeLoader.Theme();
        theme.parallax = new ParallaxConfig();
        theme.parallax.id = "p1";
        theme.parallax.layers = new ArrayList<>();
        for (String t : textures) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, t))) {
                // The width asserted later (8) comes from this bitmap.
                Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LayerConfig layer = new LayerConfig();
            layer.name = t;
            layer.texture = t;
            layer.power = new PowerConfig();
            theme.parallax.layers.add(layer);
        }
        ParallaxKeyboardView view = new ParallaxKeyboardView(activity, new ThemeLoader(dir, theme));
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    @Test
    public void parallaxThemeBackgroundGetsItsLayersAndStarts() throws Exception {
        ParallaxKeyboardView view = parallax("back.png", "front.png");
        // Two textures give two layers, and the resolution width matches the 8 px bitmaps.
        assertEquals(2, view.parallaxView.image.layers.size());
        assertEquals(8, view.parallaxView.image.resolution.width);
        assertTrue(view.parallaxView.running);
        // With no textures, the view ends up with no image.
        assertNull(parallax().parallaxView.image);
    }

    @Test
    public void loggerCameraAndCallbackCasesRunTheirJobs() {
        new ShowLogger(activity).onShow();
        CameraPreview preview = new CameraPreview(new android.view.View(activity));
        preview.start();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the suffix of the message is checked.
        assertTrue(ShadowLog.getLogsForTag("ShowLogger").get(0).msg.endsWith(" is showing"));
        assertNotNull(preview.provider);
        List<String> calls = new ArrayList<>();
        PendingCallback callback = new PendingCallback(() -> { calls.add("once"); return kotlin.Unit.INSTANCE; });
        // Two runs with the same callback and value record the function's call once.
        new a_2(callback, 26).run();
        new a_2(callback, 26).run();
        assertEquals(List.of("once"), calls);
    }
}
