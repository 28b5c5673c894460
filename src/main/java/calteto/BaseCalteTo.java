/*
 * Base dialog fragment that builds an AlertDialog from a layout plus optional hooks, and can close
 * itself after a delay. onCreate stores the host activity and resources in public fields.
 * onCreateDialog then inflates the layout from getLayoutResId, lets bindViews fill it, and passes
 * the builder through addButtons and decorateBuilder before creating the dialog. Both lifecycle
 * methods are final, so subclasses change behaviour only through these hooks. Host code sets
 * dismissCallback and uploadCancelCallback, and the auto-dismiss timer and
 * CancelSubmitClickListener read them when they fire.
 */
package calteto;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.bralerix.event.app.EventTracker;
import com.bralerix.model.Sticker2;
import com.bralerix.plugin.request.model.ResultData;
import com.bralerix.ui.Sticker2StoreOptimizedActivity;
import com.bralerix.ui.Sticker2UploadStickerActivity;

import sticker.StickerDismissListener;

abstract public class BaseCalteTo extends DialogFragment {

    /**
     * Set in onCreate, so it is null before then; onCreateDialog and every hook it calls run
     * afterwards and can use it.
     */
    public FragmentActivity activity;
    public Resources resources;
    /**
     * Created in onCreateDialog; the auto-dismiss timer checks whether this instance is showing
     * before it dismisses it.
     */
    public AlertDialog alertDialog;
    /**
     * Read when the auto-dismiss timer fires; when set, it must be a StickerDismissListener,
     * because it is cast to one there.
     */
    public DismissCallback dismissCallback;
    /**
     * Read by CancelSubmitClickListener; when set, it must be a Sticker2UploadStickerActivity,
     * because it is cast to one there.
     */
    public UploadCancelCallback uploadCancelCallback;

    public interface UploadCancelCallback {

    }


    public interface DismissCallback {

    }

    public BaseCalteTo() {
        super();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With theme 0, the default theme for STYLE_NORMAL is used.
        setStyle(STYLE_NORMAL, 0);
        activity = getActivity();
        resources = getResources();
    }

    @NonNull
    @Override
    public final Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflated with no parent because the AlertDialog hosts the view; bindViews fills it
        // before the builder sees it.
        final View view =
                LayoutInflater
                        .from(activity)
                        .inflate(getLayoutResId(), null, false);
        bindViews(view);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setView(view);
        builder = addButtons(builder);
        builder = decorateBuilder(builder);
        alertDialog = builder.create();
        // Touches outside the dialog do not close it, so the user must use a button, the back key
        // or the timer.
        alertDialog.setCanceledOnTouchOutside(false);
        // The timer starts when the dialog is shown, not when it is created, so the delay counts
        // from first display; for example, StickerReportResultDialog closes 2000 ms after it
        // appears.
        if (isAutoDismiss()) {
            alertDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // If the dialog was already closed during the delay, neither the
                            // navigation nor the dismiss runs.
                            if (alertDialog.isShowing()) {
                                DismissCallback callback = dismissCallback;
                                if (callback != null) {
                                    StickerDismissListener listener = (StickerDismissListener) callback;
                                    // type 2 goes back to the sticker store in a fresh task
                                    if (listener.type == 2) {
                                        Sticker2UploadStickerActivity uploadActivity = listener.activity;
                                        // The pending upload is cleared before the store opens;
                                        // NEW_TASK with CLEAR_TASK starts the store activity in a
                                        // fresh task that replaces the current one.
                                        uploadActivity.pendingUpload = null;
                                        Intent intent = new Intent(uploadActivity, Sticker2StoreOptimizedActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        uploadActivity.startActivity(intent);
                                    }
                                }
                                alertDialog.dismiss();
                            }
                        }
                    }, getAutoDismissDelay());
                }
            });
        }
        return alertDialog;
    }

    public AlertDialog.Builder decorateBuilder(AlertDialog.Builder builder) {
        return builder;
    }

    public boolean isAutoDismiss() {
        return false;
    }

    public int getAutoDismissDelay() {
        return 0;
    }

    public abstract int getLayoutResId();

    public void bindViews(View view) {
    }

    public AlertDialog.Builder addButtons(AlertDialog.Builder builder) {
        return builder;
    }

    /**
     * Cancel handler for the upload wait: it cancels any started upload and config calls, clears
     * both references on the activity, and closes the activity's waiting dialog.
     */
    public final class CancelSubmitClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            UploadCancelCallback callback = uploadCancelCallback;
            if (callback != null) {
                Sticker2UploadStickerActivity uploadActivity = (Sticker2UploadStickerActivity) callback;
                EventTracker.reportEvent("sticker_store_upload_sticker", "cancel_submit_sticker", "click", null);
                retrofit2.Call<ResultData<Sticker2.UploadStickers>> uploadCall = uploadActivity.uploadCall;
                // A call is cancelled only if it has been executed and is not already cancelled; a
                // call that has not started is left alone.
                if (uploadCall != null && uploadCall.isExecuted() && !uploadActivity.uploadCall.isCanceled()) {
                    uploadActivity.uploadCall.cancel();
                    uploadActivity.uploadCall = null;
                }
                retrofit2.Call<ResultData<Sticker2.UploadStickersConfig>> configCall = uploadActivity.configCall;
                if (configCall != null && configCall.isExecuted() && !uploadActivity.configCall.isCanceled()) {
                    uploadActivity.configCall.cancel();
                }
                // Both references are cleared even when nothing was cancelled, so the activity
                // afterwards holds no call.
                uploadActivity.uploadCall = null;
                uploadActivity.configCall = null;
                DialogFragment waitingDialog = uploadActivity.waitingDialog;
                if (waitingDialog != null) {
                    waitingDialog.dismiss();
                    uploadActivity.waitingDialog = null;
                }
            }
        }
    }

    /**
     * AlertDialog buttons close the dialog after their listener runs, so this listener needs no
     * dismiss call to close it.
     */
    public final class DismissClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            UploadCancelCallback callback = uploadCancelCallback;
        }
    }

}
