package app.sticker;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import theme.ThemeDownloadTask;

/** A page of the keyboard's theme panel: its themes, and the clicks on its button, a theme or a recommendation. */
public abstract class ThemeTabBase {
    public final List<ThemeDownloadTask> themes;
    public final LatinIME ime;

    protected ThemeTabBase(List<ThemeDownloadTask> themes, LatinIME ime) {
        this.themes = themes;
        this.ime = ime;
    }

    public void onActionClick() {
    }

    public void onThemeApply(ThemeDownloadTask task) {
    }

    public void onRecommendClick() {
    }
}
