package anim;

import entry.BaseEntry;
import prefs.Prefs;

/** Base of the entry-bar icon animators: the entry and how often its animation was shown (kept in the settings). */
public abstract class BaseEntryAnimator {
    public final BaseEntry entry;
    public int showCount = Prefs.getInt("theme_anim_show_count_v2", 0);

    protected BaseEntryAnimator(BaseEntry entry) {
        this.entry = entry;
    }
}
