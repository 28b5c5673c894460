// Stands in for the crop view of com.lyft:scissors (not served on Maven Central): shows a bitmap
// behind a viewport of a fixed width/height ratio, the picture is dragged to place it, and the part
// of the bitmap inside the viewport is cut out.
package com.lyft.android.scissors;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropBorderView extends ImageView {
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    private final Matrix matrix = new Matrix();
    private float viewportRatio = 1f;
    private Bitmap bitmap;
    private float centerX, centerY, lastX, lastY;

    public CropBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x99000000);
        border.setColor(0xFFFFFFFF);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public float getViewportRatio() { return viewportRatio; }

    public void setViewportRatio(float ratio) {
        viewportRatio = ratio > 0f ? ratio : 1f;
        invalidate();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bm != null) { centerX = bm.getWidth() / 2f; centerY = bm.getHeight() / 2f; }
        invalidate();
    }

    /** The part of the bitmap under the viewport, as a new bitmap; null when there is no bitmap. */
    public Bitmap grantCopyBitmap() {
        if (bitmap == null) return null;
        RectF r = cropRect();
        return Bitmap.createBitmap(bitmap, Math.round(r.left), Math.round(r.top),
                Math.max(1, Math.round(r.width())), Math.max(1, Math.round(r.height())));
    }

    public Bitmap getCroppedBitmap() { return grantCopyBitmap(); }

    /** The largest rectangle of the viewport's ratio inside the bitmap, around the dragged centre. */
    private RectF cropRect() {
        float bw = bitmap.getWidth(), bh = bitmap.getHeight();
        float w = Math.min(bw, bh * viewportRatio), h = w / viewportRatio;
        centerX = Math.max(w / 2f, Math.min(bw - w / 2f, centerX));
        centerY = Math.max(h / 2f, Math.min(bh - h / 2f, centerY));
        float left = Math.min(bw - w, Math.max(0f, centerX - w / 2f));
        float top = Math.min(bh - h, Math.max(0f, centerY - h / 2f));
        return new RectF(left, top, left + w, top + h);
    }

    private RectF viewport() {
        float w = getWidth(), h = w / viewportRatio;
        if (h > getHeight()) { h = getHeight(); w = h * viewportRatio; }
        float l = (getWidth() - w) / 2f, t = (getHeight() - h) / 2f;
        return new RectF(l, t, l + w, t + h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null || getWidth() == 0) return;
        RectF vp = viewport(), crop = cropRect();
        float scale = vp.width() / crop.width();
        matrix.setTranslate(-crop.left, -crop.top);
        matrix.postScale(scale, scale);
        matrix.postTranslate(vp.left, vp.top);
        canvas.drawBitmap(bitmap, matrix, null);
        canvas.drawRect(0, 0, getWidth(), vp.top, shade);
        canvas.drawRect(0, vp.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, vp.top, vp.left, vp.bottom, shade);
        canvas.drawRect(vp.right, vp.top, getWidth(), vp.bottom, shade);
        canvas.drawRect(vp, border);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (bitmap == null || getWidth() == 0) return false;
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float scale = viewport().width() / cropRect().width();
            centerX -= (e.getX() - lastX) / scale;
            centerY -= (e.getY() - lastY) / scale;
            invalidate();
        }
        lastX = e.getX();
        lastY = e.getY();
        return true;
    }
}
