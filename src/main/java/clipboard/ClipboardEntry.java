package clipboard;

import com.applovin.impl.a.a.b.a.d_2;

import entry.BaseEntry;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** The clipboard icon of the keyboard's entry bar: a tap shows the clipboard board (d_2 case 5). */
public final class ClipboardEntry extends BaseEntry {
    public ClipboardEntry(int type) {
        super(type);
    }

    @Override
    public void onBind(EntryModel model) {
        holder.view.setOnClickListener(new d_2(this, 5));
    }

    @Override
    public void onUnbind() {
        holder.view.setOnClickListener(null);
    }
}
