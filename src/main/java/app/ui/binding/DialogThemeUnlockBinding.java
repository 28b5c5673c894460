/*
 * Holds typed references to the root and nine child views of the dialog_theme_unlock layout, so
 * callers can reach them without doing their own lookups. inflate builds the view tree detached
 * from any parent and resolves each child by ID in a fixed order. It returns a binding only when
 * every lookup succeeded; otherwise it throws with the name of the first ID that was not found.
 * The constructor just stores what it is given, and getRoot returns the root LinearLayout for
 * placing into a container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.black.pink.simple.R;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class DialogThemeUnlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CenterTextLayout btnUnlock;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView downloadPercentText;

  @NonNull
  public final AppCompatTextView statusText;

  /**
   * Stores already resolved views as given, with no lookup or check of its own; inflate is the
   * path that makes sure each one was found in the same tree.
   */
  public DialogThemeUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CenterTextLayout btnUnlock,
      @NonNull FrameLayout flDownload, @NonNull FrameLayout flUnlock,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar downloadProgressBar,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView downloadPercentText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnUnlock = btnUnlock;
    this.flDownload = flDownload;
    this.flUnlock = flUnlock;
    this.loadingBar = loadingBar;
    this.downloadProgressBar = downloadProgressBar;
    this.tvAction = tvAction;
    this.downloadPercentText = downloadPercentText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the new tree out of parent; parent, when not null, only supplies the
    // layout parameters for the root, and the caller attaches the result through getRoot.
    View root = inflater.inflate(R.layout.dialog_theme_unlock, parent, false);
    int viewId;
    // Each failed lookup breaks out of this block and skips the return, so control lands on the
    // throw below with viewId still holding the ID that failed; for example, if btnUnlock is
    // absent, viewId is R.id.btnUnlock and the lookups after it never run.
    missingId: {
    viewId = R.id.adContainer;
    // ViewBindings.findChildViewById searches the root's child views rather than the root itself,
    // and yields null when nothing matches.
    FrameLayout adContainer = ViewBindings.findChildViewById(root, viewId);
    if (adContainer == null) {
      break missingId;
    }
    viewId = R.id.btnUnlock;
    CenterTextLayout btnUnlock = ViewBindings.findChildViewById(root, viewId);
    if (btnUnlock == null) {
      break missingId;
    }
    viewId = R.id.flDownload;
    FrameLayout flDownload = ViewBindings.findChildViewById(root, viewId);
    if (flDownload == null) {
      break missingId;
    }
    viewId = R.id.flUnlock;
    FrameLayout flUnlock = ViewBindings.findChildViewById(root, viewId);
    if (flUnlock == null) {
      break missingId;
    }
    viewId = R.id.loadingBar;
    ProgressBar loadingBar = ViewBindings.findChildViewById(root, viewId);
    if (loadingBar == null) {
      break missingId;
    }
    // The field downloadProgressBar is filled from the layout ID pbDownloadPercent, and below,
    // downloadPercentText and statusText come from tvDownloadPercent and tvStatus, so a field's
    // name does not decide which view it gets.
    viewId = R.id.pbDownloadPercent;
    ProgressBar downloadProgressBar = ViewBindings.findChildViewById(root, viewId);
    if (downloadProgressBar == null) {
      break missingId;
    }
    viewId = R.id.tvAction;
    AppCompatTextView tvAction = ViewBindings.findChildViewById(root, viewId);
    if (tvAction == null) {
      break missingId;
    }
    viewId = R.id.tvDownloadPercent;
    AppCompatTextView downloadPercentText = ViewBindings.findChildViewById(root, viewId);
    if (downloadPercentText == null) {
      break missingId;
    }
    viewId = R.id.tvStatus;
    AppCompatTextView statusText = ViewBindings.findChildViewById(root, viewId);
    if (statusText == null) {
      break missingId;
    }

    // The cast expects the layout's top element to be a LinearLayout; any other root type fails
    // here with a ClassCastException.
    return new DialogThemeUnlockBinding((LinearLayout) root, adContainer, btnUnlock, flDownload, flUnlock, loadingBar, downloadProgressBar, tvAction, downloadPercentText, statusText);
  }
  // Reached only through a break; getResourceName turns the numeric ID into its full resource name
  // for the message.
  String missingId = root.getResources().getResourceName(viewId);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
