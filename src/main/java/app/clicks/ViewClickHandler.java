/*
 * Routes a view click to one of fifteen actions, picked by an integer kind fixed at construction,
 * so one listener class can serve many screens. Each case casts the stored target to the type its
 * kind expects and calls into it: passing on a crop, going back or closing screens, sharing,
 * opening settings, toggling edit mode, showing a reward ad or reloading a wallpaper preview.
 * Keeping kind and target type paired is the caller's duty, since a mismatch throws
 * ClassCastException on click. Any kind outside 0 to 13 falls to the default, which treats the
 * target as a wallpaper preview fragment.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.ikeyboard.theme.black.pink.simple.R;
import com.quaberia.diy.theme.crop.ImageCropActivity;
import com.bralerix.event.app.EventTracker;
import com.bralerix.ui.LanguageChooserActivity;
import com.bralerix.ui.SettingsActivity;
import com.bralerix.ui.detail.StickerDetailActivity;
import com.bralerix.ui.britenix.detail.BritenixDetailActivity;
import com.bralerix.ui.push.PushActivity;
import com.bralerix.ui.settings.AppSettingsActivity;

import java.util.Objects;

import ads.UnlockAction;

import app.ui.binding.ImageCropBinding;
import app.ui.binding.TabPagerBinding;

import detail.DetailPage;

import app.dialog.GeneralDialogFragment;

import exit.ExitInterceptor;

import guide.GuideController;

import home.HomeFragment;

import event.Event;

import adapter.UnlockHost;

import mine.MyFragment;

import wallpaper.detail.preview.PreviewViewModel;
import wallpaper.detail.preview.WallpaperDetailPreviewFragment;

import action.ShareHelper;

import unlock.dialog.UnlockDialogFragment;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Receiver of the action; its runtime type must match the cast in the case that kind selects.
     */
    public final Object target;
    /**
     * Kinds 0 to 13 have their own branches and every other value takes the default branch.
     */
    public final int kind;

    public ViewClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ImageCropActivity activity = (ImageCropActivity) target;
                Bitmap bitmap = ((ImageCropBinding) activity.getBinding()).cropView.getCroppedBitmap();
                ImageCropViewModel viewModel = activity.getViewModel();
                // Throws NullPointerException when the activity has no view model, before any
                // bitmap is handed on.
                Objects.requireNonNull(viewModel);
                // A failed crop (null) still finishes the screen.
                viewModel.cropDiyImage(bitmap);
                break;
            }
            case 1: {
                GuideController controller = (GuideController) target;
                controller.guideView.setVisibility(View.GONE);
                // Work is posted to the container view only when the controller asks for a
                // refresh, so it runs on a later pass of the main loop, after the guide is already
                // hidden.
                if (controller.needRefresh) {
                    controller.containerView.post(new androidx.appcompat.app.b_2(controller, 22));
                }
                break;
            }
            case 2: {
                LanguageChooserActivity activity = (LanguageChooserActivity) target;
                activity.onBackPressed();
                break;
            }
            case 3: {
                SettingsActivity activity = (SettingsActivity) target;
                activity.onBackPressed();
                break;
            }
            case 4: {
                StickerDetailActivity activity = (StickerDetailActivity) target;
                // The exit hook receives the activity before finish is called on it.
                ExitInterceptor.INSTANCE.onExit(activity);
                activity.finish();
                break;
            }
            case 5: {
                GeneralDialogFragment dialog = (GeneralDialogFragment) target;
                kotlin.jvm.functions.Function0<Boolean> dismissCondition = GeneralDialogFragment.Companion.getOnPositiveClick();
                // The positive-click callback is shared through the companion object. The dialog
                // closes only when one is set and it returns true, so a missing callback or a
                // false result leaves it open.
                if (dismissCondition != null && dismissCondition.invoke().booleanValue()) {
                    dialog.dismiss();
                }
                break;
            }
            case 6: {
                BritenixDetailActivity activity = (BritenixDetailActivity) target;
                ShareHelper.share(activity, activity.getString(R.string.theme_share_content));
                break;
            }
            case 7: {
                HomeFragment fragment = (HomeFragment) target;
                FragmentActivity activity = fragment.requireActivity();
                AppSettingsActivity.Companion.start(activity);
                break;
            }
            case 8: {
                MyFragment fragment = (MyFragment) target;
                // Nothing happens until the fragment has an adapter.
                if (fragment.adapter != null) {
                    // The button label sets the direction. A label equal to menu_edit turns edit
                    // mode on, and any other label turns it off. For example, a label reading the
                    // edit string sets isEditMode to true and reports download_edit for the
                    // current tab.
                    if (Objects.equals(((TabPagerBinding) fragment.binding).editButton.getText().toString(),
                            fragment.getString(R.string.menu_edit))) {
                        fragment.isEditMode = true;
                        String tabName = fragment.getCurrentTabName();
                        // With no tab name the event is skipped, but edit mode still turns on.
                        if (!TextUtils.isEmpty(tabName)) {
                            EventTracker.reportEvent("download_edit", tabName, "click", null);
                        }
                    } else {
                        fragment.isEditMode = false;
                    }
                    fragment.setEditMode(fragment.isEditMode);
                }
                break;
            }
            case 9: {
                PushActivity activity = (PushActivity) target;
                activity.showMore();
                break;
            }
            case 10: {
                AppSettingsActivity activity = (AppSettingsActivity) target;
                activity.finish();
                break;
            }
            case 11: {
                DetailPage page = (DetailPage) target;
                page.onBackClick();
                break;
            }
            case 12: {
                wp.l_2 callback = (wp.l_2) target;
                callback.invoke(Boolean.FALSE);
                break;
            }
            case 13: {
                UnlockDialogFragment fragment = (UnlockDialogFragment) target;
                UnlockHost host = fragment.getPresenter();
                if (host != null) {
                    UnlockAction action = host.getRewardAd();
                    if (action != null) {
                        // A loaded ad is shown at once. Otherwise the loading overlay appears with
                        // the loading text, the fragment is marked as downloading, and a load
                        // starts with no callback passed.
                        if (action.isLoaded()) {
                            FragmentActivity activity = fragment.requireActivity();
                            action.show(activity);
                        } else {
                            fragment.getBinding().progressLoading.progressText
                                    .setText(fragment.getString(R.string.loading));
                            View loadingRoot = fragment.getBinding().progressLoading.rootView;
                            loadingRoot.setVisibility(View.VISIBLE);
                            fragment.setDownloading(true);
                            FragmentActivity activity = fragment.requireActivity();
                            action.load(activity, null);
                        }
                        // The presenter is read again rather than reusing host, and the click is
                        // tracked in both branches. Nothing is tracked when there is no presenter
                        // or no reward ad.
                        UnlockHost currentHost = fragment.getPresenter();
                        if (currentHost != null) {
                            currentHost.trackAction("unlock_click");
                        }
                    }
                }
                break;
            }
            default: {
                WallpaperDetailPreviewFragment fragment = (WallpaperDetailPreviewFragment) target;
                PreviewViewModel viewModel = fragment.getViewModel();
                // The flag is cleared and a false loading event is published before reload is
                // asked for.
                viewModel.loading = false;
                viewModel.loadingEvent.setValue(new Event<>(Boolean.FALSE));
                viewModel.reload();
            }
        }
    }
}
