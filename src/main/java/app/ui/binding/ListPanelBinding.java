/*
 * Holds typed references to a list panel: an icon, title and subtitle texts, an action button, a
 * content frame, the llUnlockNumber row, a RecyclerView, and a nested ProgressItemBinding. The
 * progress item's own views are reached through proDownload and are not copied into fields here.
 * Nothing is looked up; the constructor just stores the references it is given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a LinearLayoutCompat, widened to View by getRoot. proDownload is a nested
 * ProgressItemBinding whose own root is a ConstraintLayout.
 */
public final class ListPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout llUnlockNumber;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final ProgressItemBinding proDownload;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * titleText and subtitleText are both AppCompatTextView and come last, with title first. The
   * parameter order also differs from the field order, so match arguments by position with care.
   */
  public ListPanelBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton actionButton, @NonNull FrameLayout contentContainer,
      @NonNull AppCompatImageView iconImage, @NonNull LinearLayout llUnlockNumber,
      @NonNull ProgressItemBinding proDownload, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView titleText, @NonNull AppCompatTextView subtitleText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.contentContainer = contentContainer;
    this.iconImage = iconImage;
    this.llUnlockNumber = llUnlockNumber;
    this.proDownload = proDownload;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final LinearLayoutCompat getRoot() {
    // Returns this panel's LinearLayoutCompat, not proDownload's root. The covariant type lets
    // callers use it without a cast.
    return rootView;
  }
}
