/*
 * Builds a ThemeTabHost for the source "toolbar" with empty lists over a created LatinIME, then
 * calls tab callbacks directly and reads Analytics.getLastEvent, which gives the event as
 * source/name followed by its parameters. Tab 0 covers the DIY add and apply, tab 1 applying an
 * installed theme, and tab 2 the recommend click. downloaded builds ThemeDownloadTask stubs whose
 * drawable lookup returns null.
 */
package ag;

import static org.junit.Assert.assertEquals;

import com.android.inputmethod.latin.LatinIME;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.graphics.drawable.Drawable;

import java.util.List;

import analytics.Analytics;
import theme.ThemeDownloadTask;
import builtin.DefaultTheme;

/** The keyboard's theme panel tabs report their clicks through the host. */
@RunWith(RobolectricTestRunner.class)
public class ThemeTabsTest {
    /**
     * JUnit makes a new test object for each test method, so each test gets its own service and
     * host.
     */
    private final LatinIME ime = Robolectric.buildService(LatinIME.class).create().get();
    private final ThemeTabHost host = new ThemeTabHost("toolbar", List.of(), List.of(), List.of(), ime);

    @Test
    public void tabClicksAreReportedUnderTheHostSource() {
        host.tabs.get(0).onActionClick();
        assertEquals("toolbar/add_diy {label=click}", Analytics.getLastEvent());
        host.tabs.get(0).onThemeApply(downloaded("a"));
        assertEquals("toolbar/apply_diy {label=click}", Analytics.getLastEvent());
        host.tabs.get(2).onRecommendClick();
        assertEquals("toolbar/theme_recom {label=click}", Analytics.getLastEvent());
    }

    @Test
    public void installedTabTellsTheDefaultThemeFromADownloadedOne() {
        app.sticker.ThemeTabBase mine = host.tabs.get(1);
        mine.onThemeApply(new DefaultTheme("default", 0));
        assertEquals("toolbar/apply_default {label=click}", Analytics.getLastEvent());
        mine.onThemeApply(downloaded("com.theme.pink"));
        assertEquals("toolbar/apply_downloaded {label=click, package_name=com.theme.pink}", Analytics.getLastEvent());
        // With an empty package name, the package_name parameter is left out of the event.
        mine.onThemeApply(downloaded(""));
        assertEquals("toolbar/apply_downloaded {label=click}", Analytics.getLastEvent());
    }

    /**
     * The package name is passed as both constructor arguments.
     */
    private static ThemeDownloadTask downloaded(String packageName) {
        return new ThemeDownloadTask(packageName, packageName) {
            @Override
            public Drawable getDrawable(String key) {
                return null;
            }
        };
    }
}
