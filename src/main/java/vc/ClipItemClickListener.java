/*
 * Handles a tap on a clipboard panel item. For kind 1 with non-empty text, it posts a commit-text
 * event carrying the text on the default EventBus, calls the board listener's onAction and then
 * records a tracking event. Other kinds and empty text do nothing.
 */
package vc;

import android.view.View;

import com.bralerix.event.app.EventTracker;

import org.greenrobot.eventbus.EventBus;

import ag.ClipboardPanelHolder;
import event.KaomojiEvent;
import ke.BoardHolder;

/** Tapping a clip (kind 1) pastes its text into the editor. */
public final class ClipItemClickListener implements View.OnClickListener {
    public final ClipboardPanelHolder.ClipboardAdapter adapter;
    public final String text;
    public final int kind;

    public ClipItemClickListener(ClipboardPanelHolder.ClipboardAdapter adapter, String text, int kind) {
        this.adapter = adapter;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 1 && !text.isEmpty()) {
            EventBus.getDefault().post(new KaomojiEvent(KaomojiEvent.COMMIT_TEXT, text));
            BoardHolder.getListener().onAction();
            EventTracker.track("copy_paste_tip", "paste", "click", null, null);
        }
    }
}
