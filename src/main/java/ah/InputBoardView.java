/*
 * Hosts a KeyboardView2 that fills the width and handles its key events itself, sending text
 * straight to the current editor of the running LatinIME. The constructor attaches the keys, sets
 * this view as their listener and draws them over the current theme. Shift lasts for one letter.
 * One-hand mode only moves the keys with left padding. Presses play the click feedback, while
 * text, release and swipe events are ignored.
 */
package ah;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.TextUtils;
import android.view.inputmethod.InputConnection;
import android.widget.FrameLayout;

import com.android.inputmethod.latin.LatinIME;
import com.bralerix.plugin.keyboard.KeyboardView2;

import java.util.Locale;

import app.viewanalysis.ViewFeatureExtractor;
import feedback.KeyFeedback;
import theme.ThemeManager;

/** The input board (the keys); in one-hand mode it leaves a fifth of the width empty on the left. */
public class InputBoardView extends FrameLayout implements KeyboardView.OnKeyboardActionListener {
    public boolean oneHand;
    public final KeyboardView2 keys;

    public InputBoardView(Context context) {
        super(context);
        keys = new KeyboardView2(context, null);
        keys.setOnKeyboardActionListener(this);
        addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showCurrentTheme();
    }

    /** Draws the keys over the theme the app applied last. */
    public void showCurrentTheme() {
        keys.showTheme(ThemeManager.Holder.INSTANCE.getCurrentTheme());
    }

    public void enterOneHand() {
        oneHand = true;
        // The padding is a fifth of the screen width, not of this view: on a 1080-pixel-wide
        // screen the keys start 216 pixels in.
        setPadding(getResources().getDisplayMetrics().widthPixels / 5, 0, 0, 0);
    }

    public void exitOneHand() {
        oneHand = false;
        setPadding(0, 0, 0, 0);
    }

    /** A key goes to the editor: letters and space are committed, delete removes, enter acts. */
    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        LatinIME ime = LatinIME.instance;
        InputConnection ic = ime == null ? null : ime.getCurrentInputConnection();
        // With no running IME or no editor connected, keys do nothing.
        if (ic == null) {
            return;
        }
        switch (primaryCode) {
            case Keyboard.KEYCODE_SHIFT:
                keys.setShifted(!keys.isShifted());
                break;
            case Keyboard.KEYCODE_DELETE:
                // With a selection, committing an empty string replaces it; otherwise one
                // character before the cursor is deleted.
                if (TextUtils.isEmpty(ic.getSelectedText(0))) {
                    ic.deleteSurroundingText(1, 0);
                } else {
                    ic.commitText("", 1);
                }
                ViewFeatureExtractor.onDelete();
                break;
            case '\n':
                // The editor's own action, such as search or send, goes first; a newline is typed
                // only when the editor declines it.
                if (!ime.sendDefaultEditorAction(true)) {
                    ic.commitText("\n", 1);
                }
                break;
            case ' ':
                ic.commitText(" ", 1);
                ViewFeatureExtractor.onSpaceComplete();
                break;
            default:
                // Any other code is committed as the character it encodes. Shift uppercases it
                // with the root locale, so the result does not depend on the device language, and
                // then turns itself off.
                String text = String.valueOf((char) primaryCode);
                if (keys.isShifted()) {
                    text = text.toUpperCase(Locale.ROOT);
                    keys.setShifted(false);
                }
                ic.commitText(text, 1);
        }
    }

    @Override
    public void onText(CharSequence text) {
    }

    /** A key pressed gives the same feedback as the DIY preview's keys (the key sound in use). */
    @Override
    public void onPress(int primaryCode) {
        KeyFeedback.getInstance().playClick();
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
