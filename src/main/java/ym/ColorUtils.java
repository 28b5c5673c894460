package ym;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;

public final class ColorUtils {
    private ColorUtils() {}

    /** The colour with its alpha replaced by {@code alpha} (0..255). */
    public static int withAlpha(int alpha, int color) { return (color & 0x00FFFFFF) | ((alpha & 0xFF) << 24); }

    /** The drawable {@code resId} drawn into a bitmap in {@code color}; null when there is no such drawable. */
    public static Bitmap tintBitmap(Resources res, int resId, int color) {
        if (resId == 0) return null;
        Drawable d = res.getDrawable(resId, null).mutate();
        int w = Math.max(1, d.getIntrinsicWidth()), h = Math.max(1, d.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, w, h);
        d.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        d.draw(new Canvas(bitmap));
        return bitmap;
    }
}
