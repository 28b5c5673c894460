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

/**
 * Binds the dialog_theme_unlock layout. Once inflate returns, all nine child views and the
 * LinearLayout root are present. If any is absent, inflate throws instead.
 */
public final class DialogThemeUnlockBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final CenterTextLayout unlockButton;

  @NonNull
  public final FrameLayout downloadContainer;

  @NonNull
  public final FrameLayout unlockContainer;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar downloadProgressBar;

  @NonNull
  public final AppCompatTextView actionText;

  @NonNull
  public final AppCompatTextView downloadPercentText;

  @NonNull
  public final AppCompatTextView statusText;

  public DialogThemeUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adContainer, @NonNull CenterTextLayout unlockButton,
      @NonNull FrameLayout downloadContainer, @NonNull FrameLayout unlockContainer,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar downloadProgressBar,
      @NonNull AppCompatTextView actionText, @NonNull AppCompatTextView downloadPercentText,
      @NonNull AppCompatTextView statusText) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.unlockButton = unlockButton;
    this.downloadContainer = downloadContainer;
    this.unlockContainer = unlockContainer;
    this.loadingBar = loadingBar;
    this.downloadProgressBar = downloadProgressBar;
    this.actionText = actionText;
    this.downloadPercentText = downloadPercentText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot is false, so the caller adds the returned root to its own hierarchy.
    View root = inflater.inflate(R.layout.dialog_theme_unlock, parent, false);
    int viewId;
    // viewId is set before each lookup, so a break leaves it naming the first missing view.
    // Reordering these steps changes which ID is reported.
    missingId: {
    viewId = R.ViewIds.adContainer;
    FrameLayout adContainer = ViewBindings.findChildViewById(root, viewId);
    if (adContainer == null) {
      break missingId;
    }
    // Layout IDs such as btnUnlock, flDownload and tvStatus differ from the field names they fill.
    // A rename on one side does not follow to the other.
    viewId = R.ViewIds.btnUnlock;
    CenterTextLayout unlockButton = ViewBindings.findChildViewById(root, viewId);
    if (unlockButton == null) {
      break missingId;
    }
    viewId = R.ViewIds.flDownload;
    FrameLayout downloadContainer = ViewBindings.findChildViewById(root, viewId);
    if (downloadContainer == null) {
      break missingId;
    }
    viewId = R.ViewIds.flUnlock;
    FrameLayout unlockContainer = ViewBindings.findChildViewById(root, viewId);
    if (unlockContainer == null) {
      break missingId;
    }
    viewId = R.ViewIds.loadingBar;
    ProgressBar loadingBar = ViewBindings.findChildViewById(root, viewId);
    if (loadingBar == null) {
      break missingId;
    }
    viewId = R.ViewIds.pbDownloadPercent;
    ProgressBar downloadProgressBar = ViewBindings.findChildViewById(root, viewId);
    if (downloadProgressBar == null) {
      break missingId;
    }
    viewId = R.ViewIds.tvAction;
    AppCompatTextView actionText = ViewBindings.findChildViewById(root, viewId);
    if (actionText == null) {
      break missingId;
    }
    viewId = R.ViewIds.tvDownloadPercent;
    AppCompatTextView downloadPercentText = ViewBindings.findChildViewById(root, viewId);
    if (downloadPercentText == null) {
      break missingId;
    }
    viewId = R.ViewIds.tvStatus;
    AppCompatTextView statusText = ViewBindings.findChildViewById(root, viewId);
    if (statusText == null) {
      break missingId;
    }

    // The layout's top element must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogThemeUnlockBinding((LinearLayout) root, adContainer, unlockButton, downloadContainer, unlockContainer, loadingBar, downloadProgressBar, actionText, downloadPercentText, statusText);
  }
  // This is reached only through a break, so the reported name is always that of the view that
  // came back null.
  String missingId = root.getResources().getResourceName(viewId);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
