/*
 * A list row that pairs a sticker pack with its added flag, and can be written to a Parcel to
 * travel in an intent or saved state.
 */
package com.bralerix.ui.list;

import android.os.Parcel;
import android.os.Parcelable;
import com.bralerix.data.model.ResStickerItem;

/** A sticker pack row of the list: the pack and whether it is already added to the keyboard. */
public class StickerResViewItem implements Parcelable {
    public final ResStickerItem res;
    private final boolean added;

    public StickerResViewItem(ResStickerItem res, boolean added) {
        this.res = res;
        this.added = added;
    }

    public ResStickerItem getRes() { return res; }

    public boolean isAdded() { return added; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(res, flags);
        // The flag is written as 1 or 0, and createFromParcel maps only 1 back to true.
        dest.writeInt(added ? 1 : 0);
    }

    @Override
    public int describeContents() { return 0; }

    public static final Creator<StickerResViewItem> CREATOR = new Creator<StickerResViewItem>() {
        @Override
        public StickerResViewItem createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the pack is read before the flag, in the
            // same order writeToParcel wrote them.
            return new StickerResViewItem(in.readParcelable(ResStickerItem.class.getClassLoader()), in.readInt() == 1);
        }

        @Override
        public StickerResViewItem[] newArray(int size) { return new StickerResViewItem[size]; }
    };
}
