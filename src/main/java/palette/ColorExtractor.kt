package palette

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.ImageView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ComplexColor(val color: Int)

/**
 * The average colour of the opaque pixels of [view]'s image (drawn at 16 x 16 on the calling,
 * main, thread and averaged on a worker); [fallback], else black, when it shows no such pixel.
 */
suspend fun extractColors(view: ImageView, fallback: Int?): ComplexColor {
    val drawable = view.drawable ?: return ComplexColor(fallback ?: Color.BLACK)
    val bitmap = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)
    val bounds = drawable.copyBounds()
    drawable.setBounds(0, 0, 16, 16)
    drawable.draw(Canvas(bitmap))
    drawable.bounds = bounds
    return withContext(Dispatchers.Default) {
        val pixels = IntArray(256).also { bitmap.getPixels(it, 0, 16, 0, 0, 16, 16) }.filter { Color.alpha(it) > 127 }
        if (pixels.isEmpty()) ComplexColor(fallback ?: Color.BLACK)
        else ComplexColor(Color.rgb(pixels.sumOf { Color.red(it) } / pixels.size,
            pixels.sumOf { Color.green(it) } / pixels.size, pixels.sumOf { Color.blue(it) } / pixels.size))
    }
}
