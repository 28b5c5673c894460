/*
 * Theme tab for themes the user already has. It reports its action button as add_my and each
 * applied theme as either a default-theme or a downloaded-theme event.
 */
package ag;

import android.text.TextUtils;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.event.app.EventTracker;

import java.util.List;

import app.sticker.ThemeTabBase;
import theme.ThemeDownloadTask;
import builtin.DefaultTheme;

public final class MyThemeTab extends ThemeTabBase {

    public final ThemeTabHost host;

    @Override
    public final void onThemeApply(ThemeDownloadTask task) {

        // Built-in default themes are tracked as apply_default. Any other task sends
        // apply_downloaded under the host's source, with package_name attached only when the task
        // has a non-empty package name.
        if (task instanceof DefaultTheme) {
            ThemeTabHost.trackClick(this.host, "apply_default");
        } else {
            ThemeTabHost tabHost = this.host;
            String packageName = task.packageName;

            EventTracker.EventParams params = new EventTracker.EventParams();
            if (!TextUtils.isEmpty(packageName)) {
                params.put("package_name", packageName);
            }
            EventTracker.trackWithParams(tabHost.source, "apply_downloaded", "click", params);
        }
    }
    public MyThemeTab(ThemeTabHost host,List<ThemeDownloadTask> tasks,LatinIME ime) {
        super(tasks,ime);
        this.host = host;
    }

    @Override
    public final void onActionClick() {
        ThemeTabHost.trackClick(this.host, "add_my");
    }
}
