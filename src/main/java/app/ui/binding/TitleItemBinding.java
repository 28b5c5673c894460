/*
 * Holds two TextViews for a title row and returns titleText itself as the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class TitleItemBinding implements ViewBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * A TextView cannot hold children, so subtitleText is never inside the root. The caller places
   * the two views separately.
   */
  public TitleItemBinding(@NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public final TextView getRoot() {
    return titleText;
  }
}
