package ag;

import com.android.inputmethod.latin.LatinIME;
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
    }

    public static void trackClick(ThemeTabHost host, String action) {
        EventTracker.trackWithParams(host.source, action, "click", null);
    }
}
