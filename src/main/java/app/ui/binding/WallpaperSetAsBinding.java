/*
 * Holds typed references to the root RelativeLayout and ten child views of the
 * wallpaper_set_as_fragment layout: an ad card, spacing and touch views, a progress frame, three
 * set-as text options and two dividers. inflate obtains the tree through RequiredViews.inflate and
 * resolves each child by ID in a fixed order. It returns a binding only when all ten were found;
 * the first missing one stops the lookups with an exception that names it. getRoot returns the
 * root for attaching or further use.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.black.pink.simple.R;

public final class WallpaperSetAsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView adFrame;

  @NonNull
  public final View bottomSpace;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final View setAsBothDivider;

  @NonNull
  public final TextView setAsBothText;

  @NonNull
  public final View setAsLockscreenDivider;

  @NonNull
  public final TextView setAsLockscreenText;

  @NonNull
  public final TextView setAsWallpaperText;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View touchView;

  public WallpaperSetAsBinding(@NonNull RelativeLayout rootView, @NonNull CardView adFrame,
      @NonNull View bottomSpace, @NonNull FrameLayout progressBar,
      @NonNull View setAsBothDivider, @NonNull TextView setAsBothText,
      @NonNull View setAsLockscreenDivider, @NonNull TextView setAsLockscreenText,
      @NonNull TextView setAsWallpaperText, @NonNull View topSpace, @NonNull View touchView) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.bottomSpace = bottomSpace;
    this.progressBar = progressBar;
    this.setAsBothDivider = setAsBothDivider;
    this.setAsBothText = setAsBothText;
    this.setAsLockscreenDivider = setAsLockscreenDivider;
    this.setAsLockscreenText = setAsLockscreenText;
    this.setAsWallpaperText = setAsWallpaperText;
    this.topSpace = topSpace;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public final RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WallpaperSetAsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach decision is passed on to RequiredViews.inflate together with parent, instead of
    // being made in this method.
    View root = RequiredViews.inflate(inflater, R.layout.wallpaper_set_as_fragment, parent, attachToParent);
    int viewId;
    // A break from any null check jumps past the return to the throw after this block; viewId then
    // still holds the failing ID, so a missing setAsLockscreenDivider gives a message naming that
    // ID, and no later lookups run.
    missingId: {
    viewId = R.id.adFrame;
    CardView adFrame = ViewBindings.findChildViewById(root, viewId);
    if (adFrame == null) {
      break missingId;
    }
    viewId = R.id.bottomSpace;
    View bottomSpace = ViewBindings.findChildViewById(root, viewId);
    if (bottomSpace == null) {
      break missingId;
    }
    // The ID progressBar is read as a FrameLayout, not a ProgressBar; a view of another type under
    // this ID fails with a ClassCastException.
    viewId = R.id.progressBar;
    FrameLayout progressBar = ViewBindings.findChildViewById(root, viewId);
    if (progressBar == null) {
      break missingId;
    }
    viewId = R.id.setAsBothDivider;
    View setAsBothDivider = ViewBindings.findChildViewById(root, viewId);
    if (setAsBothDivider == null) {
      break missingId;
    }
    // The three text fields come from IDs ending in TV (setAsBothTV, setAsLockscreenTV,
    // setAsWallpaperTV), which differ from the field names.
    viewId = R.id.setAsBothTV;
    TextView setAsBothText = ViewBindings.findChildViewById(root, viewId);
    if (setAsBothText == null) {
      break missingId;
    }
    viewId = R.id.setAsLockscreenDivider;
    View setAsLockscreenDivider = ViewBindings.findChildViewById(root, viewId);
    if (setAsLockscreenDivider == null) {
      break missingId;
    }
    viewId = R.id.setAsLockscreenTV;
    TextView setAsLockscreenText = ViewBindings.findChildViewById(root, viewId);
    if (setAsLockscreenText == null) {
      break missingId;
    }
    viewId = R.id.setAsWallpaperTV;
    TextView setAsWallpaperText = ViewBindings.findChildViewById(root, viewId);
    if (setAsWallpaperText == null) {
      break missingId;
    }
    viewId = R.id.topSpace;
    View topSpace = ViewBindings.findChildViewById(root, viewId);
    if (topSpace == null) {
      break missingId;
    }
    viewId = R.id.touchView;
    View touchView = ViewBindings.findChildViewById(root, viewId);
    if (touchView == null) {
      break missingId;
    }

    // The root must be a RelativeLayout for this cast to succeed.
    return new WallpaperSetAsBinding((RelativeLayout) root, adFrame, bottomSpace, progressBar, setAsBothDivider, setAsBothText, setAsLockscreenDivider, setAsLockscreenText, setAsWallpaperText, topSpace, touchView);
  }
  // Reached only through a break; getResourceName gives the full resource name of the missing ID
  // for the exception text.
  String missingId = root.getResources().getResourceName(viewId);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
