/*
 * Connects the four variables of CoolFontDetailBinding to the detail views through a dirty-flag
 * bitmask. Each setter stores its value, sets one bit under the object lock and requests a rebind.
 * executeBindings takes and clears the mask, then updates only the views whose bits are set. The
 * constructor fills a view array, passes the views to the base class and calls invalidateAll so
 * the first pass binds everything.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ikeyboard.theme.black.pink.simple.R;

public final class CoolFontDetailBindingImpl extends CoolFontDetailBinding {
    @Nullable
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
    	viewIdToIndex.put(R.id.view_action_divider, 9);
    	viewIdToIndex.put(R.id.tv_cool_font_applied, 10);
    	viewIdToIndex.put(R.id.sv_content_container, 11);
    	viewIdToIndex.put(R.id.fl_download_mode, 12);
    	viewIdToIndex.put(R.id.iv_download_complete, 13);
    	viewIdToIndex.put(R.id.view_cool_font_content, 14);
    	viewIdToIndex.put(R.id.tv_cool_font_title, 15);
    	viewIdToIndex.put(R.id.tv_cool_font_content, 16);
    	viewIdToIndex.put(R.id.ad_container, 17);
    };

    /**
     * Bits: 0x1 title, 0x2 progress, 0x4 listener, 0x8 showGroup, 0x10 everything; each check in
     * executeBindings includes 0x10.
     */
    public long dirtyFlags = -1;

    @NonNull
    public final Group contentGroup;

    @NonNull
    public final ProgressBar loadingBar;

    public CoolFontDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdToIndex));
    }

    private CoolFontDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
			Object[] array) {
		// Indexes must follow the base constructor's parameter order; for example, 17 becomes
		// frameAdContainer. A cast to the wrong type fails with ClassCastException.
		super(bindingComponent, root, (FrameLayout) array[17], (FrameLayout) array[12],
                (AppCompatImageView) array[1], (AppCompatImageView) array[2], (AppCompatImageView) array[13],
                (ProgressBar) array[5], (AppCompatTextView) array[10], (AppCompatTextView) array[4],
                (TextView) array[16], (AppCompatTextView) array[3], (TextView) array[15],
                (AppCompatTextView) array[6], (View) array[9], (View) array[14]);

        NestedScrollView mboundView11 = (NestedScrollView) array[11];

        this.downloadIcon.setTag(null);
        this.completeIcon.setTag(null);
        ConstraintLayout mboundView0 = (ConstraintLayout) array[0];
        mboundView0.setTag(null);

        this.contentGroup = (Group) array[7];
        this.contentGroup.setTag(null);
        this.loadingBar = (ProgressBar) array[8];
        this.loadingBar.setTag(null);

        this.progressBar.setTag(null);
        this.subtitleLabel.setTag(null);
        this.actionText.setTag(null);
        this.descriptionText.setTag(null);

        setRootTag(root);
        // Runs last, after every field is set, because it schedules the first executeBindings.
        invalidateAll();
    }
    
    @Override
	public final void invalidateAll() {
        synchronized(this) {
            // Replacing the mask rather than OR-ing into it loses single bits harmlessly, since
            // 0x10 alone passes every check.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }
    
    @Override
	public final void executeBindings() {
    	long updatedFlags;
        synchronized(this) {
        	// Taking and zeroing the mask under the lock means a setter called during this pass
        	// marks a fresh mask instead of being lost.
        	updatedFlags = dirtyFlags;
            dirtyFlags = 0;
        }
    	
        String title = this.mTitle;
        int progress = this.mProgress;
        View.OnClickListener clickListener = this.mClickListener;
        boolean showGroup = this.mShowGroup;
        
		int groupVisibility = 0;
		
		// Example: after setShowGroup(false) the mask is 0x8; 0x8 & 0x18 is nonzero, so
		// groupVisibility becomes GONE.
		if ((updatedFlags & 0x18L) != 0L) {
			groupVisibility = showGroup ? View.VISIBLE : View.GONE;
			if ((updatedFlags & 0x18L) != 0L) {
				updatedFlags |= showGroup ? 0x40L : 0x20L;
			}
		}

		{
			if ((updatedFlags & 0x14L) != 0L) {
				this.downloadIcon.setOnClickListener(clickListener);
				this.completeIcon.setOnClickListener(clickListener);
				this.subtitleLabel.setOnClickListener(clickListener);
				this.actionText.setOnClickListener(clickListener);
			}

			if ((updatedFlags & 0x18L) != 0L) {
				this.contentGroup.setVisibility(groupVisibility);
				this.loadingBar.setVisibility(groupVisibility);
			}

			if ((updatedFlags & 0x12L) != 0L) {
				// Example: mask 0x2 passes only this check, so a progress change touches no other
				// view.
				this.progressBar.setProgress(progress);
			}

			if ((updatedFlags & 0x11L) != 0L) {
				TextViewBindingAdapter.setText(this.descriptionText, title);
			}
		}
    }

	/**
	 * Every setter stores the field, sets its bit under the lock, notifies with the id that
	 * setVariable uses, then requests a rebind.
	 */
	@Override
	public final void setTitle(@Nullable String title) {
		mTitle = title;
		synchronized(this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final void setProgress(int progress) {
		mProgress = progress;
		synchronized(this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public final void setClickListener(@Nullable View.OnClickListener clickListener) {
		mClickListener = clickListener;
		synchronized(this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(7);
		super.requestRebind();
	}

	@Override
	public final void setShowGroup(boolean showGroup) {
		mShowGroup = showGroup;
		synchronized(this) {
			dirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(5);
		super.requestRebind();
	}

    @Override
	public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }
	
	/**
	 * A wrong value type throws ClassCastException, and a null progress or showGroup throws
	 * NullPointerException on unboxing; unknown ids return false.
	 */
	@Override
	public final boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		if (2 == variableId) {
				setTitle((String) variable);
		}
		else if (3 == variableId) {
				setProgress((Integer) variable);
		}
		else if (7 == variableId) {
				setClickListener((View.OnClickListener) variable);
		}
		else if (5 == variableId) {
				setShowGroup((Boolean) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}
	
    /**
     * No observable fields are tracked, matching the count 0 given to the base constructor.
     */
    @Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
