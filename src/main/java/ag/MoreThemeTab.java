/*
 * Theme tab for browsing more themes. It reports its action button as theme_more and its
 * recommendation entry as theme_recom through ThemeTabHost.trackClick; all other behavior comes
 * from ThemeTabBase.
 */
package ag;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import app.sticker.ThemeTabBase;
import theme.ThemeDownloadTask;

public final class MoreThemeTab extends ThemeTabBase {

    public final ThemeTabHost host;

    public MoreThemeTab(ThemeTabHost host,List<ThemeDownloadTask> tasks,LatinIME ime) {
        super(tasks,ime);
        this.host = host;
    }

    @Override
    public final void onActionClick(){
        ThemeTabHost.trackClick(host, "theme_more");
    }

    @Override
    public final void onRecommendClick(){
        ThemeTabHost.trackClick(host, "theme_recom");
    }
}
