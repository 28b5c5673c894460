/*
 * Adds a temporary ImageView of the effect bitmap to the container, sized like the key and placed
 * over it. It animates the view for 500 ms and removes it when the animation ends. A null bitmap
 * or key makes play do nothing.
 */
package wg;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/** Plays a key-press effect: the effect image rises and fades over the pressed key (type 1 grows it instead). */
public final class EffectRenderer {
    private EffectRenderer() {}

    public static void play(ViewGroup container, int effectType, Bitmap bitmap, View key) {
        if (bitmap == null || key == null) return;
        ImageView image = new ImageView(container.getContext());
        image.setImageBitmap(bitmap);
        int[] c = new int[2], k = new int[2];
        container.getLocationInWindow(c);
        key.getLocationInWindow(k);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(key.getWidth(), key.getHeight());
        // Both locations are window coordinates, so their difference is the key's offset inside
        // the container: a key at x 300 in a container at x 20 gets a left margin of 280.
        lp.leftMargin = k[0] - c[0];
        lp.topMargin = k[1] - c[1];
        container.addView(image, lp);
        (effectType == 1 ? image.animate().scaleX(2f).scaleY(2f) : image.animate().translationY(-key.getHeight()))
                .alpha(0f).setDuration(500L).withEndAction(() -> container.removeView(image)).start();
    }
}
