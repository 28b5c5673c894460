/*
 * Gives typed access to the unlock sheet's views under a LinearLayoutCompat root: apply and
 * download buttons, an ad unlock control inside a card, a content row, a title and two nested
 * progress bindings. The constructor stores each argument as given, and getRoot returns the
 * LinearLayoutCompat.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.bralerix.ui.weiget.CenterTextLayout;

/** Binding of the fragment_unlock_sheet layout. */
public final class UnlockDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final CenterTextLayout btnUnlockAd;

  @NonNull
  public final CardView cardUnlockAd;

  @NonNull
  public final LinearLayout llUnlockContent;

  /**
   * progressBarDownload and progressLoading are DownloadProgressBinding objects rather than views,
   * so their inner views are reached through them, and since they share a type only argument order
   * tells them apart.
   */
  @NonNull
  public final DownloadProgressBinding progressBarDownload;

  @NonNull
  public final DownloadProgressBinding progressLoading;

  @NonNull
  public final AppCompatTextView tvUnlockTitle;

  /**
   * btnApply and btnDownload are both AppCompatButton, so swapping them compiles.
   */
  public UnlockDialogBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnDownload,
      @NonNull CenterTextLayout btnUnlockAd,
      @NonNull CardView cardUnlockAd,
      @NonNull LinearLayout llUnlockContent,
      @NonNull DownloadProgressBinding progressBarDownload,
      @NonNull DownloadProgressBinding progressLoading,
      @NonNull AppCompatTextView tvUnlockTitle) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDownload = btnDownload;
    this.btnUnlockAd = btnUnlockAd;
    this.cardUnlockAd = cardUnlockAd;
    this.llUnlockContent = llUnlockContent;
    this.progressBarDownload = progressBarDownload;
    this.progressLoading = progressLoading;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
