/*
 * Binds the native_ad_large2 layout: a CardView root holding a NativeAdView with a call-to-action
 * button, headline, icon, body and MediaView. inflate creates the tree and optionally attaches it,
 * then bind resolves each child by ID and passes the views to the constructor in its parameter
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

public final class NativeAdLargeBinding2 implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatButton callToAction;

  @NonNull
  public final AppCompatTextView headline;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatTextView body;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final MediaView mediaView;

  public NativeAdLargeBinding2(@NonNull CardView rootView, @NonNull AppCompatButton callToAction,
      @NonNull AppCompatTextView headline, @NonNull AppCompatImageView icon,
      @NonNull AppCompatTextView body, @NonNull NativeAdView nativeAdView,
      @NonNull MediaView mediaView) {
    this.rootView = rootView;
    this.callToAction = callToAction;
    this.headline = headline;
    this.icon = icon;
    this.body = body;
    this.nativeAdView = nativeAdView;
    this.mediaView = mediaView;
  }

  @Override
  @NonNull
  public final CardView getRoot() {
    return rootView;
  }

    @NonNull
    public static NativeAdLargeBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false means parent only supplies layout parameters; attaching is left to
        // the next line.
        View root = inflater.inflate(R.layout.native_ad_large2, parent, false);
        // Adds the root to parent only when asked, so the caller chooses whether the card is shown
        // in place at once.
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static NativeAdLargeBinding2 bind(@NonNull View root) {
        // findViewById searches the whole subtree, including root itself, and each result is
        // passed straight to the constructor in parameter order; root must be a CardView for the
        // cast.
        return new NativeAdLargeBinding2((CardView) root, root.findViewById(R.id.callToAction), root.findViewById(R.id.headline), root.findViewById(R.id.icon), root.findViewById(R.id.body), root.findViewById(R.id.nativeAdView), root.findViewById(R.id.mediaView));
    }
}
