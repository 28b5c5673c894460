/*
 * A Glide bitmap transformation: the picture is centre-cropped to the target size, then its
 * corners are rounded with a radius of 24 pixels.
 */
package transformation

import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/** Crops the keyboard screenshot to the header and rounds its corners. */
class PreviewTransformation : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight), 24)

    /**
     * The disk cache key comes only from ID. If transform changes without a new ID, cached bitmaps
     * made the old way are served.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray())
    }

    /**
     * All instances are equal, and hashCode uses the same ID, so requests using this
     * transformation are treated as matching.
     */
    override fun equals(other: Any?) = other is PreviewTransformation
    override fun hashCode() = ID.hashCode()

    private companion object {
        const val ID = "transformation.PreviewTransformation"
    }
}
