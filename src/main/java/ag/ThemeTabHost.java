package ag;

import android.content.Intent;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.ui.main.MainActivity;
import com.quaberia.diy.theme.create.CreateThemeActivity;
import com.bralerix.event.app.EventTracker;

import java.util.List;

import app.sticker.ThemeTabBase;
import theme.ThemeDownloadTask;

/** The keyboard's theme panel: DIY, installed and more themes; clicks are reported under source. */
public final class ThemeTabHost {
    public final String source;
    public final List<ThemeTabBase> tabs;

    public ThemeTabHost(String source, List<ThemeDownloadTask> diy, List<ThemeDownloadTask> mine, List<ThemeDownloadTask> more, LatinIME ime) {
        this.source = source;
        tabs = List.of(new DiyThemeTab(this, diy, ime), new MyThemeTab(this, mine, ime), new MoreThemeTab(this, more, ime));
        // DIY's button creates a theme; the others, and a recommended theme, lead to the app's keyboard themes.
        Intent keyboardThemes = MainActivity.Companion.createIntent(ime).putExtra("MORE_APPS", true);
        tabs.get(0).actionPage = CreateThemeActivity.createIntent(ime, null);
        tabs.get(1).actionPage = keyboardThemes;
        tabs.get(2).actionPage = keyboardThemes;
        tabs.get(2).recommendPage = keyboardThemes;
    }

    public static void trackClick(ThemeTabHost host, String action) {
        EventTracker.trackWithParams(host.source, action, "click", null);
    }
}
