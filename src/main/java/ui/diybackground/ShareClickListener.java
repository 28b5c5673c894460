/*
 * The click listener of a clipboard row button. Only kind 2 acts: it opens the system share
 * chooser with the clip's text, tells the board listener, and logs a share click.
 */
package ui.diybackground;

import android.content.Intent;
import android.view.View;

import com.bralerix.event.app.EventTracker;

import ag.ClipboardPanelHolder;
import ke.BoardHolder;

/** The share button of a clip (kind 2): sends its text through the system chooser. */
public final class ShareClickListener implements View.OnClickListener {
    public final ClipboardPanelHolder.ClipboardAdapter adapter;
    public final String text;
    public final int kind;

    public ShareClickListener(ClipboardPanelHolder.ClipboardAdapter adapter, String text, int kind) {
        this.adapter = adapter;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any other kind does nothing: no chooser, callback or event.
        if (kind != 2) {
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // The view's context need not be an Activity, and starting an activity from a non-Activity
        // context requires FLAG_ACTIVITY_NEW_TASK.
        v.getContext().startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        BoardHolder.getListener().onAction();
        EventTracker.track("copy_paste_tip", "share", "click", null, null);
    }
}
