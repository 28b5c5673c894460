/*
 * A list row for one text-art pack; the constructor always passes view type 4. All fields except
 * unlocked are final. The flag can be changed on this row through setUnlocked, or carried into a
 * new row through withUnlocked. Rows that are equal under equals also share a hash code, because
 * hashCode uses only key and unlocked, and equals compares both of those.
 */
package com.bralerix.ui.britenix.list;

import java.util.Objects;

/** A text-art pack row; unlocked means it is added to the keyboard. */
public class BritenixViewItem extends BritenixItem {
    private final String key, title, kbGroupKey;
    private final CharSequence preview;
    private final int britenixType;
    private boolean unlocked;

    public BritenixViewItem(String key, String title, CharSequence preview, int britenixType, String kbGroupKey, boolean unlocked) {
        super(4);
        this.key = key; this.title = title; this.preview = preview;
        this.britenixType = britenixType; this.kbGroupKey = kbGroupKey; this.unlocked = unlocked;
    }

    public String getKey() { return key; }
    public String getTitle() { return title; }
    public CharSequence getPreview() { return preview; }
    public int getBritenixType() { return britenixType; }
    public String getKbGroupKey() { return kbGroupKey; }
    public boolean getUnlocked() { return unlocked; }
    public void setUnlocked(boolean unlocked) { this.unlocked = unlocked; }

    /**
     * Returns a copy and leaves this row as it was, so a list that still holds the old row keeps
     * the old flag.
     */
    public BritenixViewItem withUnlocked(boolean value) {
        return new BritenixViewItem(key, title, preview, britenixType, kbGroupKey, value);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BritenixViewItem)) return false;
        BritenixViewItem other = (BritenixViewItem) o;
        // britenixType and kbGroupKey play no part in equality, and previews are compared by their
        // text, so spans or CharSequence types are ignored.
        return Objects.equals(key, other.key) && Objects.equals(title, other.title) && unlocked == other.unlocked
                && Objects.equals(String.valueOf(preview), String.valueOf(other.preview));
    }

    @Override
    public int hashCode() { return Objects.hash(key, unlocked); }
}
