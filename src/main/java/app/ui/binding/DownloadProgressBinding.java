/*
 * Holds a download progress layout under a ConstraintLayout root. bind looks up three children by
 * id in turn, inside a labelled block. A null lookup breaks out of the block, and id still holds
 * the id that failed. That id becomes a resource name in the exception message. Only when all
 * three views are found does bind return a binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ikeyboard.theme.black.pink.simple.R;

public final class DownloadProgressBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar downloadProgress;

    @NonNull
    public final AppCompatTextView progressText;

    public DownloadProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar downloadProgress, @NonNull AppCompatTextView progressText) {
        this.rootView = rootView;
        this.downloadProgress = downloadProgress;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    public static @NonNull DownloadProgressBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view, reported if it is missing
        int id;
        // The block's only normal exit is the return, so reaching the code after it always means
        // one lookup came back null.
        missingId: {
            id = R.id.progressDownload;
            ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
            if (downloadProgress == null) {
                break missingId;
            }

            // A missing progressIcon also fails bind, with its own id in the message, even though
            // no field receives it.
            id = R.id.progressIcon;
            ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.progressText;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a ConstraintLayout, and any other root type
            // throws ClassCastException here.
            return new DownloadProgressBinding((ConstraintLayout) rootView, downloadProgress,
                    progressText);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
