/*
 * Theme tab for DIY themes. It reports its action button as add_diy and each theme application as
 * apply_diy through ThemeTabHost.trackClick, leaving everything else to ThemeTabBase.
 */
package ag;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import app.sticker.ThemeTabBase;
import theme.ThemeDownloadTask;

public final class DiyThemeTab extends ThemeTabBase{
    public final ThemeTabHost host;

    public DiyThemeTab(ThemeTabHost host, List<ThemeDownloadTask> themeDownloadTasks, LatinIME ime) {
        super(themeDownloadTasks, ime);
        this.host = host;
    }

    @Override
    public final void onActionClick() {
        ThemeTabHost.trackClick(host, "add_diy");
    }

    @Override
    public final void onThemeApply(ThemeDownloadTask task) {
        ThemeTabHost.trackClick(host, "apply_diy");
    }
}
