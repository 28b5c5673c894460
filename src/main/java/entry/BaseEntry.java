package entry;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;

/** An icon of the keyboard's entry bar: bound to its view while the input view lives. */
public abstract class BaseEntry {
    /** A view of the entry; {@link #id} finds one inside it. */
    public static final class Holder {
        public final View view;

        public Holder(View view) {
            this.view = view;
        }

        public Holder id(int id) {
            return new Holder(view.findViewById(id));
        }
    }

    public final int type;
    public Holder holder;

    protected BaseEntry(int type) {
        this.type = type;
    }

    public final void bind(View view, EntryModel model) {
        holder = new Holder(view);
        onBind(model);
    }

    public final void unbind() {
        if (holder != null) {
            onUnbind();
            holder = null;
        }
    }

    public abstract void onBind(EntryModel model);

    public abstract void onUnbind();
}
