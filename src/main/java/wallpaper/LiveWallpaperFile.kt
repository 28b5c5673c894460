package wallpaper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import androidx.annotation.WorkerThread
import com.bralerix.data.model.wallpaper.Wallpaper
import java.io.File
import java.net.URL

/** The file of the wallpaper being set; the live wallpaper services draw the last one kept. */
object LiveWallpaperFile {
    fun file(context: Context) = File(context.filesDir, "live_wallpaper")

    /** Downloads the content of [wallpaper]; null when it cannot be had. */
    @WorkerThread
    fun download(context: Context, wallpaper: Wallpaper): File? = try {
        val url = wallpaper.content.imageUrl ?: wallpaper.thumbUrl ?: throw IllegalStateException("no content")
        val target = if (wallpaper.type in 1..3) file(context) else File(context.cacheDir, "set_wallpaper")
        URL(url).openStream().use { input -> target.outputStream().use { input.copyTo(it) } }
        target
    } catch (e: Exception) {
        null
    }
}

/** A live wallpaper drawing the kept image, moved by [ImageEngine.shift] (fractions of the spare width/height). */
abstract class LiveImageWallpaperService : WallpaperService() {
    override fun onCreateEngine(): Engine = ImageEngine()

    open inner class ImageEngine : Engine() {
        private var bitmap: Bitmap? = null
        var shiftX = 0.5f
        var shiftY = 0.5f

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            bitmap = BitmapFactory.decodeFile(LiveWallpaperFile.file(this@LiveImageWallpaperService).path)
            draw()
        }

        override fun onVisibilityChanged(visible: Boolean) {
            onVisible(this, visible)
            if (visible) draw()
        }

        override fun onOffsetsChanged(x: Float, y: Float, xStep: Float, yStep: Float, xPx: Int, yPx: Int) =
            onOffsets(this, x)

        override fun onDestroy() {
            onVisible(this, false)
            super.onDestroy()
        }

        fun shift(x: Float, y: Float) {
            shiftX = x.coerceIn(0f, 1f)
            shiftY = y.coerceIn(0f, 1f)
            draw()
        }

        /** Scales the image to cover the surface with some spare room, and places it at the shift. */
        fun draw() {
            val image = bitmap ?: return
            val frame = surfaceHolder.surfaceFrame
            if (frame.isEmpty) return
            val canvas: Canvas = surfaceHolder.lockCanvas() ?: return
            try {
                val scale = maxOf(frame.width() * 1.1f / image.width, frame.height() * 1.1f / image.height)
                val dx = (frame.width() - image.width * scale) * shiftX
                val dy = (frame.height() - image.height * scale) * shiftY
                canvas.translate(dx, dy)
                canvas.scale(scale, scale)
                canvas.drawBitmap(image, 0f, 0f, null)
            } finally {
                surfaceHolder.unlockCanvasAndPost(canvas)
            }
        }
    }

    open fun onVisible(engine: ImageEngine, visible: Boolean) {}
    open fun onOffsets(engine: ImageEngine, xOffset: Float) {}
}
