/*
 * Draws one expanding circle at the view's centre, driven by a ValueAnimator that runs from 0 to
 * 1. The Builder's start() cancels any current run and launches a new one that stores each
 * fraction and redraws. onDraw grows the radius and fades the alpha by that fraction.
 */
package com.bralerix.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A circle that grows from the centre and fades out, as set up through {@link #getBuilder()}. */
public class RippleView extends View {
    /** Told when a ripple run starts and ends. */
    public interface AnimationListener {
        default void onAnimationStart() {}

        default void onAnimationEnd() {}
    }

    /** The settings of the next run; {@link #start()} runs them. */
    public final class Builder {
        /**
         * duration, delay, repeat settings and the listener are copied into the animator at
         * start(), but onDraw reads radius and color from the builder on every frame.
         */
        public long duration = 300;
        public long startDelay;
        public int repeatCount;
        public int repeatMode = ValueAnimator.RESTART;
        public float radius;
        public int color;
        public AnimationListener listener;

        public void start() {
            if (animator != null) {
                // Cancelling ends the old run, so its listener hears onAnimationEnd before the new
                // run starts.
                animator.cancel();
            }
            paint.setColor(color);
            ValueAnimator run = ValueAnimator.ofFloat(0f, 1f);
            run.setDuration(duration);
            run.setStartDelay(startDelay);
            run.setRepeatCount(repeatCount);
            run.setRepeatMode(repeatMode);
            run.addUpdateListener(a -> {
                fraction = (float) a.getAnimatedValue();
                invalidate();
            });
            // Captured now, so replacing builder.listener later does not redirect this run's
            // callbacks.
            final AnimationListener l = listener;
            run.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    if (l != null) l.onAnimationStart();
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (l != null) l.onAnimationEnd();
                }
            });
            animator = run;
            run.start();
        }
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Builder builder = new Builder();
    private ValueAnimator animator;
    private float fraction;

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Builder getBuilder() {
        return builder;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour's own alpha fades linearly: for example, alpha 200 at fraction 0.25 draws
        // with 150, and at fraction 1 it is gone.
        int alpha = Math.round(((builder.color >>> 24) & 0xff) * (1f - fraction));
        paint.setAlpha(alpha);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, builder.radius * fraction, paint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (animator != null) {
            // Stops a running or repeating animator once the view leaves the window.
            animator.cancel();
        }
    }
}
