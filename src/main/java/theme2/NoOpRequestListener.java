package theme2;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import f1.r_2;

import s1.g_2;

/**
 * Returns false for every drawable and ignores load failures.
 */
public final class NoOpRequestListener implements g_2<Drawable>
{
    @Override
    public final boolean a(final Drawable drawable) {
        return false;
    }

    @Override
    public final void b(@Nullable final r_2 exception) {}
}
