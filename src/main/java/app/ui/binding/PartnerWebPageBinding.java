/*
 * Gives typed access to seven views of the partner web page layout, from the back image to the web
 * view, under a RelativeLayout root. The constructor checks nothing and only stores what it is
 * given, so each field holds whichever view was passed in its position.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import com.bralerix.widget.LollipopFixedWebView;

/** Binding of the activity_partner_web_page layout. */
public final class PartnerWebPageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayoutCompat llAppluckFinish;

  @NonNull
  public final TextView name;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvCountDown;

  @NonNull
  public final LollipopFixedWebView webView;

  public PartnerWebPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull LinearLayoutCompat llAppluckFinish,
      @NonNull TextView name,
      @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView tvCountDown,
      @NonNull LollipopFixedWebView webView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llAppluckFinish = llAppluckFinish;
    this.name = name;
    this.progressBar = progressBar;
    this.tvCountDown = tvCountDown;
    this.webView = webView;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers get that class's methods
   * and layout parameters without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
