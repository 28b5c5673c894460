/*
 * Implements KeyboardTryBinding by tracking pending work in a bit mask. Each setter stores its
 * value, sets its dirty bit under the object lock, notifies observers and requests a rebind.
 * executeBindings takes and clears the mask in one locked step and applies only what the set bits
 * ask for. Bit 0x1 pushes the click listener onto three views, bit 0x2 recomputes the icon's
 * visibility, and bit 0x4 from invalidateAll forces both. The constructor maps the root's views
 * into slots, then calls invalidateAll so the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ikeyboard.theme.black.pink.simple.R;

public final class KeyboardTryBindingImpl extends KeyboardTryBinding {

    /**
     * Maps three view ids to their slots in the bindings array; slots 0 to 3 are read in the
     * constructor without an entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_keyboard_try_edit_background, 4);
        sViewsWithIds.put(R.id.et_keyboard_try, 5);
        sViewsWithIds.put(R.id.adContainer, 6);
    }

    public KeyboardTryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array, slots 0 to 6, and null means no included layouts
        // are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private KeyboardTryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 6 is the ad container, 5 the edit text, 2
        // tvToTry, 3 the theme background, 1 the icon and 4 the edit background.
        super(bindingComponent, root
            , (FrameLayout) bindings[6]
            , (AppCompatEditText) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (ImageView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (View) bindings[4]
            );
        // Tags on the bound views and on the slot 0 ConstraintLayout are cleared before setRootTag
        // records this binding on root.
        this.tvToTry.setTag(null);
        this.tvToTryIcon.setTag(null);
        this.tvTryThemeBg.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves every relevant bit set, so the first executeBindings applies both the listener
        // and the visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4 instead of OR-ing it in, so pending 0x1 or 0x2 bits are
                // replaced. Nothing is lost, because 0x4 falls inside both the 0x5 and 0x6 masks
                // that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero mask counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 7 is the clickListener variable, 4 the visible variable
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (4 == variableId) {
            // The cast unboxes a Boolean, so a null or non-Boolean variable throws here rather
            // than returning false.
            setVisible((boolean) variable);
        }
        else {
            // Unknown ids return false, telling the caller that this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 7, the same id that setVariable routes to this setter.
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public final void setVisible(boolean Visible) {
        this.mVisible = Visible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = mClickListener;
        int visibleAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        boolean visible = mVisible;

        // 0x6 selects visible (0x2) or full invalidation (0x4). For example, after
        // setVisible(true) the mask is 0x2, and 0x2 & 0x6 = 0x2, so 0x10 is set and the icon gets
        // VISIBLE. With false, 0x8 is set and the icon gets GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                if ((dirtyFlags & 0x6L) != 0) {
                    if(visible) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                visibleAndroidViewViewGONEAndroidViewViewVISIBLE = ((dirtyFlags & 0x10L) != 0) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // 0x5 selects clickListener (0x1) or full invalidation (0x4). After only setVisible, the
        // mask 0x2 & 0x5 is 0, so the listeners are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            // The same listener, possibly null, goes on the text, the icon and the theme
            // background.
            this.tvToTry.setOnClickListener(clickListener);
            this.tvToTryIcon.setOnClickListener(clickListener);
            this.tvTryThemeBg.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Only the icon's visibility is bound here, so tvToTry keeps whatever visibility the
            // layout gives it.
            this.tvToTryIcon.setVisibility(visibleAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): visible
        flag 2 (0x4L): all invalidated
    flag mapping end*/
}
