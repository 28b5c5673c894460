package app.sticker;

import android.content.Intent;
import android.view.View;

import com.android.inputmethod.latin.LatinIME;

import java.util.List;

import ah.InputBoardView;
import board.BoardManager;
import boardtype.BoardType;
import theme.ThemeDownloadTask;
import theme.ThemeManager;

/** A page of the keyboard's theme panel: its themes, and the clicks on its button, a theme or a recommendation. */
public abstract class ThemeTabBase {
    public final List<ThemeDownloadTask> themes;
    public final LatinIME ime;
    /** The app page that the tab's button opens; the host sets it. */
    public Intent actionPage;
    /** The app page that a recommended theme opens; the host sets it. */
    public Intent recommendPage;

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

    /** The tab's button: reported, then its page opens. */
    public final void clickAction() {
        onActionClick();
        open(actionPage);
    }

    /** A recommended theme: reported, then the page where it can be had opens. */
    public final void clickRecommend() {
        onRecommendClick();
        open(recommendPage);
    }

    /** A theme of the tab: it becomes the keyboard's theme, the panel closes over the keys that show it, and it is reported. */
    public final void clickTheme(ThemeDownloadTask task) {
        ThemeManager.Holder.INSTANCE.applyTheme(task);
        BoardManager.closeExtraBoards();
        View board = BoardManager.getBoard(BoardType.BOARD_INPUT);
        if (board instanceof InputBoardView) {
            ((InputBoardView) board).showCurrentTheme();
        }
        onThemeApply(task);
    }

    private void open(Intent page) {
        if (page != null) {
            ime.startActivity(new Intent(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
