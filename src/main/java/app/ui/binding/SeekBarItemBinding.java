/*
 * Binds an item made of an action image and a seek bar. bind looks up both children under a given
 * root and throws at once with the missing id's resource name if either is absent. The root itself
 * is typed only as View.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.black.pink.simple.R;

public final class SeekBarItemBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView actionImage;

  @NonNull
  public final AppCompatSeekBar seekBar;

  public SeekBarItemBinding(@NonNull View rootView, @NonNull AppCompatImageView actionImage,
      @NonNull AppCompatSeekBar seekBar) {
    this.rootView = rootView;
    this.actionImage = actionImage;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id looked up last, so after a break it names the missing view. ivAction
    // is checked first, so if both views are missing the message names ivAction.
    missingId: {
      id = R.id.ivAction;
      AppCompatImageView actionImage = ViewBindings.findChildViewById(rootView, id);
      if (actionImage == null) {
        break missingId;
      }

      id = R.id.seekBar;
      AppCompatSeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      return new SeekBarItemBinding(rootView, actionImage, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
