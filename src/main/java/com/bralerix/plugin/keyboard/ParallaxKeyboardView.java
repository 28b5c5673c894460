/*
 * A frame that, the first time it is attached to a window with a theme that has a parallax config,
 * fills itself with a ParallaxView and queues a follow-up task to run later on the main thread.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.widget.FrameLayout;

import parallaxview.ParallaxView;

/** The keyboard background of a parallax theme: builds the image off the theme once attached. */
public class ParallaxKeyboardView extends FrameLayout {
    public final ThemeLoader themeLoader;
    public ParallaxView parallaxView;

    public ParallaxKeyboardView(Context context, ThemeLoader themeLoader) {
        super(context);
        this.themeLoader = themeLoader;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The null check keeps a detach and reattach from adding a second ParallaxView.
        if (parallaxView == null && themeLoader.hasParallax()) {
            parallaxView = new ParallaxView(getContext());
            addView(parallaxView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            post(new androidx.room.a_2(this, 22));
        }
    }
}
