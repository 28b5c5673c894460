/*
 * Keeps the image, a running flag and public tilt values that other code sets. setImage and start
 * both call invalidate, so onDraw runs again with the new state.
 */
package parallaxview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.kika.parallax.image.feature.parallax.model.Layer;
import com.kika.parallax.image.feature.parallax.model.ParallaxImage;

/** Draws a parallax image's layers over the view, each shifted by its power times the current tilt. */
public class ParallaxView extends View implements ParallaxImageHolder, ParallaxRenderer {
    public ParallaxImage image;
    public boolean running;
    public float tiltX, tiltY;

    public ParallaxView(Context context) {
        super(context);
    }

    @Override
    public void setImage(ParallaxImage image) {
        this.image = image;
        invalidate();
    }

    @Override
    public void start() {
        running = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn until an image is set and start has been called.
        if (image == null || !running) return;
        for (Layer layer : image.layers) {
            // The offset is cut toward zero: power.x 20 and tiltX 0.5 shift the layer's full-view
            // rectangle 10 pixels to the right.
            int dx = (int) (layer.power.x * tiltX), dy = (int) (layer.power.y * tiltY);
            canvas.drawBitmap(layer.getBitmap(), null, new Rect(dx, dy, getWidth() + dx, getHeight() + dy), null);
        }
    }
}
