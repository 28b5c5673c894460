/*
 * Binds the native_ad_card layout: a CardView root holding a NativeAdView container with an action
 * button, title, icon, description and MediaView. inflate creates the tree and optionally attaches
 * it, then bind finds each child by ID and passes the views to the constructor in its parameter
 * order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.ikeyboard.theme.black.pink.simple.R;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdCardBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton adButton;

  @NonNull
  public final AppCompatTextView adTitle;

  @NonNull
  public final AppCompatImageView adIcon;

  @NonNull
  public final AppCompatTextView adDesc;

  @NonNull
  public final NativeAdView container;

  @NonNull
  public final MediaView mediaView;

  public NativeAdCardBinding(@NonNull CardView rootView, @NonNull AppCompatButton adButton,
      @NonNull AppCompatTextView adTitle, @NonNull AppCompatImageView adIcon,
      @NonNull AppCompatTextView adDesc, @NonNull NativeAdView container,
      @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.adButton = adButton;
    this.adTitle = adTitle;
    this.adIcon = adIcon;
    this.adDesc = adDesc;
    this.container = container;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

    @NonNull
    public static NativeAdCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means parent only supplies layout parameters; attaching is handled
        // on the next line.
        View root = inflater.inflate(R.layout.native_ad_card, parent, false);
        // Adds the root to parent only when the caller asks, so the card can also be built first
        // and placed later.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdCardBinding bind(@NonNull View root) {
        // Each ID is found with findViewById anywhere under root and given to the constructor in
        // parameter order; the layout IDs match the field names, and root must be a CardView.
        return new NativeAdCardBinding((CardView) root, root.findViewById(R.id.adButton), root.findViewById(R.id.adTitle), root.findViewById(R.id.adIcon), root.findViewById(R.id.adDesc), root.findViewById(R.id.container), root.findViewById(R.id.mediaView));
    }
}
