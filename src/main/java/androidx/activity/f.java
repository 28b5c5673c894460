package androidx.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.search.SearchView;

/**
 * Runnable over one target; kind picks the job. 17: a search view takes focus and shows the keyboard.
 * 20: the DIY finish screen goes on unlocking: the first part still locked, unless one is under way.
 */
public final class f implements Runnable {
    public final Object target;
    public final int kind;

    public f(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 17) {
            SearchView view = (SearchView) target;
            if (view.o == null || !view.o.i.requestFocus()) return;
            ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(view.o.i, 0);
        } else if (kind == 20) {
            com.quaberia.diy.theme.complete.DiyUnlockViewModel vm =
                    ((com.quaberia.diy.theme.complete.DiyThemeCompleteActivity) target).getSharedViewModel();
            java.util.List<com.quaberia.diy.theme.complete.model.DiyUnlockItem> items = vm.getUnlockItems().getValue();
            if (items == null || vm.getLoading()) return;
            com.quaberia.diy.theme.complete.model.DiyUnlockItem next = null;
            for (com.quaberia.diy.theme.complete.model.DiyUnlockItem item : items) {
                if (item.getHasLoading()) return; // still waiting (the ad or the partner offer)
                if (next == null && !item.getHasUnlocked()) next = item;
            }
            if (next != null) vm.unlock(next);
        }
    }
}
