/*
 * Holds typed references to the views of the activity_create_theme layout, so the create screen
 * reaches them without its own lookups. inflate builds the layout without a parent and looks up
 * each child by id through RequiredViews.find. It then hands the views to the constructor, which
 * stores them in final fields. getRoot returns the CoordinatorLayout at the top of the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.ui.binding.RequiredViews;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.ikeyboard.theme.black.pink.simple.R;

/** Binding of the activity_create_theme layout. */
public final class ActivityCreateThemeBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot also returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FloatingActionButton fbPreview;

  @NonNull
  public final FrameLayout flPreviewContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * adContainer and flPreviewContent are both FrameLayout, so passing them in swapped order would
   * still compile.
   */
  public ActivityCreateThemeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout adContainer,
      @NonNull FloatingActionButton fbPreview,
      @NonNull FrameLayout flPreviewContent,
      @NonNull AppCompatImageView ivBack,
      @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvSave,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.fbPreview = fbPreview;
    this.flPreviewContent = flPreviewContent;
    this.ivBack = ivBack;
    this.tabLayout = tabLayout;
    this.tvSave = tvSave;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is not added to any container here; the caller
    // attaches it, and the root's XML layout params are not applied.
    View root = inflater.inflate(R.layout.activity_create_theme, null, false);
    // The cast requires the layout's top element to be a CoordinatorLayout, or it throws
    // ClassCastException. The lookups are listed in the constructor's parameter order, and each id
    // must exist in the layout.
    return new ActivityCreateThemeBinding((CoordinatorLayout) root,
        RequiredViews.find(root, R.id.adContainer),
        RequiredViews.find(root, R.id.fbPreview),
        RequiredViews.find(root, R.id.flPreviewContent),
        RequiredViews.find(root, R.id.ivBack),
        RequiredViews.find(root, R.id.tabLayout),
        RequiredViews.find(root, R.id.tvSave),
        RequiredViews.find(root, R.id.viewPager));
  }
}
