package wallpaper

import android.app.WallpaperManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.os.Build
import android.util.Size
import androidx.annotation.WorkerThread
import androidx.exifinterface.media.ExifInterface
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import util.DisplayUtils as ScreenMetrics
import ko.ImageFormats

/**
 * WallPaperManager Utils
 */
object WallpaperUtils {
    /**
     * Gets the image size of local file, swapping width and height for rotated EXIF orientations
     * @param imagePath The absolute path of the local file
     */
    @JvmStatic
    fun getImageSize(imagePath: String): Size {
        // Only the bounds are decoded, so no pixel memory is allocated; if decoding fails,
        // outWidth and outHeight are -1.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(imagePath, options)
        val width = options.outWidth
        val height = options.outHeight
        // 1 is ORIENTATION_NORMAL, so an unreadable EXIF block reports the size as stored,
        // unswapped.
        var orientation = 1
        try {
            val exifInterface = ExifInterface(imagePath)
            orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // For example, a 4000x3000 file tagged ROTATE_90 is reported as 3000x4000.
        return if (orientation == ExifInterface.ORIENTATION_ROTATE_90 ||
            orientation == ExifInterface.ORIENTATION_ROTATE_270
        ) {
            Size(height, width)
        } else {
            Size(width, height)
        }
    }

    /**
     * Saves a bitmap to a file
     * @param context The context
     * @param referenceFile The original file
     * @param bitmap The target bitmap
     */
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun saveBitmap(context: Context, referenceFile: File, bitmap: Bitmap): File {
        // This is nullable because the map lookup returns null for headers it doesn't know.
        var postfix: String? = ""
        var fis: FileInputStream? = null
        try {
            fis = FileInputStream(referenceFile.path)
            // The first three bytes are the signature key; a shorter file leaves the remaining
            // bytes at zero.
            val bytes = ByteArray(3)
            fis.read(bytes, 0, bytes.size)
            val header = ImageFormats.bytesToHex(bytes)
            // Locale.ENGLISH keeps the uppercased hex key independent of the device locale.
            postfix = ImageFormats.fileTypes[header.uppercase(Locale.ENGLISH)]
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // An unknown or unreadable header falls back to an empty postfix.
        if (postfix == null) {
            postfix = ""
        }
        // The name is fixed, so each save replaces the previous output in filesDir.
        val filename = "def_wallpaper"
        val file = if (filename.endsWith(postfix)) {
            filename
        } else {
            "$filename.$postfix"
        }
        // Anything not matched here is written as JPEG.
        val format = if ("png".equals(postfix, true)) {
            Bitmap.CompressFormat.PNG
        } else {
            Bitmap.CompressFormat.JPEG
        }
        val targetFile = File(context.filesDir, file)
        // Quality 100 is the highest JPEG setting; PNG ignores it.
        FileOutputStream(targetFile).use {
            bitmap.compress(format, 100, it)
        }
        return targetFile
    }

    /**
     * Sets the wallpaper
     * @param context The context
     * @param targetFile The target file
     * @param flag 1 sets the home screen, 2 the lock screen, any other value both; used on API 24 or higher
     */
    @JvmStatic
    @WorkerThread
    fun applyWallpaper(context: Context, targetFile: File, flag: Int?): Boolean {
        // Any exception while opening or setting the stream returns false; crop failures never
        // reach here because the crop falls back to the input file. The stream is closed either way.
        var fis: FileInputStream? = null
        return try {
            val file = cropToScreenRatio(context, targetFile)
            val wallpaperManager = WallpaperManager.getInstance(context.applicationContext)
            fis = FileInputStream(file)
            // Below API 24, or with a null flag, the single-argument setStream is used and the
            // flag is ignored.
            if (Build.VERSION.SDK_INT >= 24 && flag != null) {
                when (flag) {
                    // A null crop hint uses the whole image, and true allows backup.
                    2 -> wallpaperManager.setStream(
                        fis, null, true, WallpaperManager.FLAG_LOCK
                    )

                    1 -> wallpaperManager.setStream(
                        fis, null, true, WallpaperManager.FLAG_SYSTEM
                    )

                    else -> {
                        wallpaperManager.setStream(
                            fis,
                            null,
                            true,
                            WallpaperManager.FLAG_SYSTEM
                        )
                        // The first call consumed the stream, so the lock screen reads the file again
                        fis.close()
                        fis = FileInputStream(file)
                        wallpaperManager.setStream(
                            fis,
                            null,
                            true,
                            WallpaperManager.FLAG_LOCK
                        )
                    }
                }
            } else {
                wallpaperManager.setStream(fis)
            }
            true
        } catch (e: Exception) {
            false
        } finally {
            fis?.close()
        }
    }

    /**
     * Crops the image around its center to the screen's aspect ratio and saves the result;
     * the file is returned unchanged if the ratios differ by less than 10% or cropping fails.
     */
    @JvmStatic
    fun cropToScreenRatio(context: Context, targetFile: File): File {
        // On any exception the input file is returned unchanged.
        var result = targetFile
        try {
            val filePath = targetFile.absolutePath
            val originalSize = getImageSize(filePath)
            val originalRatio = originalSize.width.toFloat() / originalSize.height
            // The screen ratio is computed once and cached; 0.0f means it hasn't been computed
            // yet.
            if (ScreenMetrics.screenRatio == 0.0f) {
                ScreenMetrics.screenRatio =
                    ScreenMetrics.screenWidth.toFloat() / ScreenMetrics.getScreenHeight(context)
            }
            val screenRatio = ScreenMetrics.screenRatio
            // With a screen ratio of 0.5, an image of 0.5625 gives 1 - 0.889 = 0.111 and is
            // cropped; an image of 0.52 gives 0.038 and is kept.
            if (Math.abs(1 - (screenRatio / originalRatio)) < 0.1) return targetFile
            var finalWidth: Int
            var finalHeight: Int
            // A wider image keeps its full height and trims its width: 4000x3000 at a ratio of 0.5
            // becomes 1500x3000, with offsetX = 1250.
            if (originalRatio > screenRatio) {
                finalHeight = originalSize.height
                finalWidth = (finalHeight * screenRatio).toInt()
            } else {
                // A taller image keeps its full width and trims its height evenly from the top and
                // bottom.
                finalWidth = originalSize.width
                finalHeight = (finalWidth / screenRatio).toInt()
            }
            val offsetX = (originalSize.width - finalWidth) / 2
            val offsetY = (originalSize.height - finalHeight) / 2
            val bitmap = uprightBitmap(filePath)
            val cropped = Bitmap.createBitmap(bitmap, offsetX, offsetY, finalWidth, finalHeight)
            // The result goes through saveBitmap, so it is named after the original file's header
            // type.
            result = saveBitmap(context, targetFile, cropped)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /** Decodes the file turned as its EXIF orientation says, so it matches the size getImageSize gives. */
    private fun uprightBitmap(path: String): Bitmap {
        val bitmap = BitmapFactory.decodeFile(path)
        val degrees = when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> return bitmap
        }
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
