/*
 * Drives a theme download screen through data binding. Callers set progress, downloaded, title,
 * subtitle, a click listener and two visibility flags. Each setter records one bit in mDirtyFlags
 * and asks for a rebind. executeBindings then takes and clears those bits under the object's lock
 * and pushes only the changed values into the views: progress into progressBar, text through
 * TextViewBindingAdapter, and booleans as VISIBLE or GONE. The views come from slots of the array
 * that mapBindings fills using viewIdMap, passed to the base class constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ikeyboard.theme.black.pink.simple.R;

public final class ThemeDownloadBinding extends ThemeDownloadBaseBinding {

    /**
     * Assigns these view ids to fixed slots 15 to 22 of the 23-slot array that mapBindings fills.
     * The private constructor reads the same slot numbers back, so each index must match in both
     * places.
     */
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;
    static {
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.view_action_divider, 15);
        viewIdMap.put(R.id.tv_ad_unlock, 16);
        viewIdMap.put(R.id.tv_theme_applied, 17);
        viewIdMap.put(R.id.adContainer, 18);
        viewIdMap.put(R.id.rl_content_container, 19);
        viewIdMap.put(R.id.view_author_name_placeholder, 20);
        viewIdMap.put(R.id.tv_theme_size, 21);
        viewIdMap.put(R.id.iv_download_complete, 22);
    }
    @NonNull
    public final android.widget.ProgressBar loadingBar;
    @NonNull
    public final androidx.constraintlayout.widget.Group visibilityGroup;
    @NonNull
    public final androidx.constraintlayout.widget.Group adGroup;

    public ThemeDownloadBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and returns the 23-slot array, which the private
        // constructor then casts slot by slot.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 23, null, viewIdMap));
    }
    /**
     * Views reach the base class strictly by position, and each cast must match the real view
     * class in that slot or a ClassCastException follows. The setTag(null) calls clear tags on the
     * views this binding drives, and setRootTag links this binding to root. invalidateAll runs
     * last, so every view field is assigned before the first full bind is scheduled.
     */
    private ThemeDownloadBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[18]
            , (com.bralerix.widget.RatioImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[20]
            );
        this.coverImage.setTag(null);
        this.iconImage.setTag(null);
        this.previewImage.setTag(null);
        this.thumbnailImage.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // visibilityGroup, adGroup and loadingBar are fields of this class, not the base class.
        // They are filled here from slots 5, 10 and 4, and each is assigned before its tag is
        // cleared.
        this.visibilityGroup = (androidx.constraintlayout.widget.Group) bindings[5];
        this.visibilityGroup.setTag(null);
        this.adGroup = (androidx.constraintlayout.widget.Group) bindings[10];
        this.adGroup.setTag(null);
        this.dividerBottom.setTag(null);
        this.dividerTop.setTag(null);
        this.loadingBar = (android.widget.ProgressBar) bindings[4];
        this.loadingBar.setTag(null);
        this.placeholderView.setTag(null);
        this.progressBar.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x80 alone. Every mask tested in executeBindings includes
     * 0x80, so the next pass rewrites every view no matter what was dirty before.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * Any nonzero mDirtyFlags counts as pending. Right after construction that value is 0x80,
     * until executeBindings clears it.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the variable id: 3 progress, 6 downloaded, 7 clickListener, 1 subtitle, 5
     * adVisible, 8 loadingVisible, 2 title. Any other id returns false. The int and boolean casts
     * unbox, so passing null for them throws NullPointerException, while the String and listener
     * cases accept null. Subtitle is written inline with bit 0x8 rather than through a setter, but
     * it follows the same notify and rebind steps.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (3 == variableId) {
            setProgress((int) variable);
        }
        else if (6 == variableId) {
            setDownloaded((boolean) variable);
        }
        else if (7 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (1 == variableId) {
            this.subtitle = (java.lang.String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else if (5 == variableId) {
            setAdVisible((boolean) variable);
        }
        else if (8 == variableId) {
            setLoadingVisible((boolean) variable);
        }
        else if (2 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows one order: store the value, OR its own bit into mDirtyFlags under the
     * lock, notify with its id, then request a rebind. For example, setProgress(40) sets 0x1, so
     * in executeBindings only the 0x81 test passes and only progressBar is updated.
     */
    @Override
    public final void setProgress(int progress) {
        this.progress = progress;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public final void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public final void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public final void setAdVisible(boolean adVisible) {
        this.adVisible = adVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public final void setLoadingVisible(boolean loadingVisible) {
        this.loadingVisible = loadingVisible;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public final void setTitle(@Nullable java.lang.String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and zeroed in one locked step. A setter running during this pass
        // therefore marks fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read after the lock is released, so a value changed meanwhile may be applied
        // now and again on the next pass. That is harmless, since the same value is simply written
        // twice.
        int progress = this.progress;
        boolean downloaded = this.downloaded;
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String subtitle = this.subtitle;
        int VISIBLEDowngradeGONE = 0;
        boolean adVisible = this.adVisible;
        boolean loadingVisible = this.loadingVisible;
        java.lang.String title = this.title;
        int VISIBLEDowngradeGONE1 = 0;
        int VISIBLEDowngradeGONE2 = 0;
        boolean downloadedJavaLangObjectNull = false;

        // 0x82 is true when downloaded changed or everything was invalidated. Example: downloaded
        // true yields VISIBLE, and false yields GONE, which also removes the group's views from
        // layout.
        if ((dirtyFlags & 0x82L) != 0) {

                // read downloaded
                downloadedJavaLangObjectNull = downloaded;
            if((dirtyFlags & 0x82L) != 0) {
                if(downloadedJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }

            // read downloaded ? VISIBLE : GONE
            VISIBLEDowngradeGONE = ((downloadedJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // adVisible drives two views at once: the ad Group and statusText both receive this same
        // VISIBLE or GONE value below.
        if ((dirtyFlags & 0x90L) != 0) {

            if((dirtyFlags & 0x90L) != 0) {
                if(adVisible) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            // read adVisible ? VISIBLE : GONE
            VISIBLEDowngradeGONE2 = ((adVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // loadingVisible affects loadingBar only, through the 0xa0 test.
        if ((dirtyFlags & 0xa0L) != 0) {

            if((dirtyFlags & 0xa0L) != 0) {
                if(loadingVisible) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

            // read loadingVisible ? VISIBLE : GONE
            VISIBLEDowngradeGONE1 = ((loadingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The same listener goes to all eight views, and null removes it from all of them. One
        // handler therefore receives every click here and gets the clicked view as its argument.
        if ((dirtyFlags & 0x84L) != 0) {

            this.coverImage.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            this.previewImage.setOnClickListener(clickListener);
            this.subtitleText.setOnClickListener(clickListener);
            this.thumbnailImage.setOnClickListener(clickListener);
            this.dividerBottom.setOnClickListener(clickListener);
            this.dividerTop.setOnClickListener(clickListener);
            this.placeholderView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.adGroup.setVisibility(VISIBLEDowngradeGONE2);
            this.statusText.setVisibility(VISIBLEDowngradeGONE2);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.loadingBar.setVisibility(VISIBLEDowngradeGONE1);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            this.visibilityGroup.setVisibility(VISIBLEDowngradeGONE);
        }
        // progress is passed through unchanged, and ProgressBar itself keeps it within its min and
        // max.
        if ((dirtyFlags & 0x81L) != 0) {

            this.progressBar.setProgress(progress);
        }
        // Subtitle and title each have their own bit, so changing one never rewrites the other
        // label.
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
        }
    }

    /**
     * Returns false for every field id. No observable fields are tracked, so only the setters and
     * invalidateAll mark anything dirty.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): progress
        flag 1 (0x2L): downloaded
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): subtitle
        flag 4 (0x10L): adVisible
        flag 5 (0x20L): loadingVisible
        flag 6 (0x40L): title
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): adVisible ? VISIBLE : GONE
        flag 9 (0x200L): adVisible ? VISIBLE : GONE
        flag 10 (0x400L): loadingVisible ? VISIBLE : GONE
        flag 11 (0x800L): loadingVisible ? VISIBLE : GONE
        flag 12 (0x1000L): downloaded ? VISIBLE : GONE
        flag 13 (0x2000L): downloaded ? VISIBLE : GONE
    flag mapping end*/
}
