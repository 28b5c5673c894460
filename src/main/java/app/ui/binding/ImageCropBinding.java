/*
 * inflate builds activity_image_scissor with no parent, finds the apply button and the
 * CropBorderView by id, fails fast when either is absent, and casts the root to FrameLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.ikeyboard.theme.black.pink.simple.R;
import com.lyft.android.scissors.CropBorderView;

/** Binding of the crop screens (layout activity_image_scissor). */
public final class ImageCropBinding implements ViewBinding {
  @NonNull public final FrameLayout rootView;
  @NonNull public final AppCompatButton btnApply;
  @NonNull public final CropBorderView cropView;

  public ImageCropBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton btnApply,
      @NonNull CropBorderView cropView) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.cropView = cropView;
  }

  @Override @NonNull
  public FrameLayout getRoot() { return rootView; }

  @NonNull
  public static ImageCropBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view is not attached, so the caller adds getRoot() where it belongs.
    View view = inflater.inflate(R.layout.activity_image_scissor, null, false);
    AppCompatButton btnApply = ViewBindings.findChildViewById(view, R.id.btn_apply);
    CropBorderView cropView = ViewBindings.findChildViewById(view, R.id.crop_view);
    if (btnApply == null || cropView == null) {
      // Only the first missing id is named: with both absent, btn_apply is reported.
      int id = btnApply == null ? R.id.btn_apply : R.id.crop_view;
      throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    return new ImageCropBinding((FrameLayout) view, btnApply, cropView);
  }
}
