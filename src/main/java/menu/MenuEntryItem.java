package menu;

import com.applovin.impl.a.a.b.a.d_2;

import entry.BaseEntry;
import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** The menu icon of the keyboard's entry bar, with its red dot: a tap opens the menu board (d_2 case 7). */
public final class MenuEntryItem extends BaseEntry {
    public MenuEntryItem(int type) {
        super(type);
    }

    @Override
    public void onBind(EntryModel model) {
        holder.view.setOnClickListener(new d_2(this, 7));
    }

    @Override
    public void onUnbind() {
        holder.view.setOnClickListener(null);
    }
}
