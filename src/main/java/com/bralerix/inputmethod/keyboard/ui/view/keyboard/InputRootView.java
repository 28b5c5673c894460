/*
 * The size button is found once the layout is inflated, and its clicks go to
 * FloatSizeClickListener. setFloatMode shows or hides the button, and showFloatSizePopup marks it
 * selected and opens FloatSizePopup at an anchor.
 */
package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ikeyboard.theme.black.pink.simple.R;

import keyboard.FloatSizeClickListener;
import popup.FloatSizePopup;

/** Root view of the keyboard; in float mode it shows the size button that opens the size popup. */
public class InputRootView extends FrameLayout {
    public ImageView floatSizeButton;

    public InputRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the children are inflated; the layout needs a float_size_button child, or the
        // next line throws a NullPointerException.
        floatSizeButton = findViewById(R.id.float_size_button);
        floatSizeButton.setOnClickListener(new FloatSizeClickListener(this));
    }

    public void setFloatMode(boolean floatMode) {
        floatSizeButton.setVisibility(floatMode ? View.VISIBLE : View.GONE);
        // Leaving float mode undoes any scaling of the root.
        if (!floatMode) {
            setScaleX(1f);
            setScaleY(1f);
        }
    }

    public static void showFloatSizePopup(InputRootView root, View anchor) {
        root.floatSizeButton.setImageResource(R.drawable.img_float_size_selected);
        new FloatSizePopup(root).show(anchor);
    }
}
