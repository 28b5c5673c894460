/*
 * Glide request listener that observes nothing: both callbacks return false, so Glide keeps its
 * default handling and the target still receives the loaded drawable or the failure.
 */
package theme2;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NoOpRequestListener implements RequestListener<Drawable>
{
    @Override
    public final boolean onResourceReady(final Drawable drawable, final Object model, final Target<Drawable> target, final DataSource source, final boolean first) {
        // Returning true here would stop Glide from setting the drawable on the target.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable final GlideException exception, final Object model, final Target<Drawable> target, final boolean first) {
        return false;
    }
}
