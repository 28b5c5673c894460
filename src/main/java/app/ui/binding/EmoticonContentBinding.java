/*
 * Connects four bound values (count, click listener, loading flag, title) to views of a
 * ConstraintLayout screen that extends ThemeDetailBinding. Each setter stores its value, marks one
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the
 * object lock and updates only the views tied to the bits that are set, or all of them after
 * invalidateAll. The view tree is mapped once in the constructor into a 20-slot array, and both
 * the superclass views and this class's contentGroup and progressBar2 are taken from it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ikeyboard.theme.black.pink.simple.R;

public final class EmoticonContentBinding extends ThemeDetailBinding  {

    /**
     * Maps the layout IDs of views that carry no bound value to fixed slots 9 through 19 of the
     * array that mapBindings fills; slots 0 through 8 are filled without this table, and slot 0 is
     * cast to the root ConstraintLayout.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_action_divider, 9);
        sViewsWithIds.put(R.id.tv_emoticon_added, 10);
        sViewsWithIds.put(R.id.sv_content_container, 11);
        sViewsWithIds.put(R.id.iv_download_complete, 12);
        sViewsWithIds.put(R.id.view_emoticon_content_bg, 13);
        sViewsWithIds.put(R.id.view_emoticon_content_placeholder, 14);
        sViewsWithIds.put(R.id.rv_emoticon_content, 15);
        sViewsWithIds.put(R.id.iv_emoticon_icon, 16);
        sViewsWithIds.put(R.id.tv_emoticon_name, 17);
        sViewsWithIds.put(R.id.view_emoticon_name_placeholder, 18);
        sViewsWithIds.put(R.id.ad_container, 19);
    }
    @NonNull
    public final Group contentGroup;
    @NonNull
    public final ProgressBar progressBar2;

    // Dirty bits: 0x1 count, 0x2 clickListener, 0x4 loading, 0x8 title, 0x10 everything.
    public long mDirtyFlags = -1L;

    public EmoticonContentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of 20 slots, which the private
        // constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }
    private EmoticonContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[19]
            , (AppCompatImageView) bindings[12]
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[16]
            , (AppCompatImageView) bindings[2]
            , (ProgressBar) bindings[5]
            , (RecyclerView) bindings[15]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[17]
            , (View) bindings[9]
            , (View) bindings[13]
            , (View) bindings[14]
            , (View) bindings[18]
            );
        // Views taken from slots 0 through 8 have their tags cleared here once they have been
        // mapped.
        this.secondImage.setTag(null);
        this.fourthImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.contentGroup = (androidx.constraintlayout.widget.Group) bindings[7];
        this.contentGroup.setTag(null);
        this.progressBar2 = (ProgressBar) bindings[8];
        this.progressBar2.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then queues the first
        // full binding pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by numeric variable ID: 3 is count, 7 the click listener, 5 loading and 2 the
        // title; any other ID changes nothing and returns false.
        boolean variableSet = true;
        if (3 == variableId) {
            // count here, and loading below, are unboxed from the boxed variable before the setter
            // is called.
            setCount((int) variable);
        }
        else if (7 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (5 == variableId) {
            setLoading((Boolean) variable);
        }
        else if (2 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs; this is enough because every mask tested in executeBindings
        // includes 0x10.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind through this
        // path.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // marks its bit again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = mCount;
        android.view.View.OnClickListener clickListener = mClickListener;
        java.lang.String title = mTitle;
        boolean loading = mLoading;
        int dynamicContentGroupLoadingIntVisible = 0;

        // 0x14 is the loading bit or the full bit; with loading true, contentGroup and
        // progressBar2 both become VISIBLE, and with false both become GONE, so the two always
        // share one visibility.
        if ((dirtyFlags & 0x14L) != 0) {
            if((dirtyFlags & 0x14L) != 0) {
                if(loading) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read loading ? View.VISIBLE : View.GONE
                dynamicContentGroupLoadingIntVisible = (loading) ? View.VISIBLE : View.GONE;
        }
        // 0x12 covers a changed click listener or a full pass; the same listener, possibly null,
        // is set on all four views.
        if ((dirtyFlags & 0x12L) != 0) {
            this.secondImage.setOnClickListener(clickListener);
            this.fourthImage.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
            this.footerText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.contentGroup.setVisibility(dynamicContentGroupLoadingIntVisible);
            this.progressBar2.setVisibility(dynamicContentGroupLoadingIntVisible);
        }
        // 0x11 covers count or a full pass; ProgressBar clamps the value into its range, so with a
        // max of 100 a count of 150 shows as 100.
        if ((dirtyFlags & 0x11L) != 0) {
            this.progressBar.setProgress(count);
        }
        // 0x18 covers title or a full pass; a null title is passed to the adapter as it is.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, title);
        }
    }
}
