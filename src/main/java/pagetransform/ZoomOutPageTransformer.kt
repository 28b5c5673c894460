/*
 * Scales ViewPager2 pages by their offset: the centred page stays full size, a page one slot away
 * shrinks to minScale, and the pivot slides toward the edge facing the centre page, so neighbours
 * shrink inward.
 */
package pagetransform

import android.view.View
import androidx.viewpager2.widget.ViewPager2

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    var minScale = 0.7f

    override fun transformPage(view: View, position: Float) {
        val width = view.width
        val height = view.height

        view.pivotY = (height / 2).toFloat()
        view.pivotX = (width / 2).toFloat()

        if (position < -1) {
            view.scaleX = minScale
            view.scaleY = minScale
            // 让页面从左侧缩小
            view.pivotX = width.toFloat()
        } else if (position <= 1) {
            if (position < 0) {
                // 从默认位置到左侧缩小(向右滑动时)
                val scale = (1 + position) * (1 - minScale) + minScale
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = width * (0.5f + 0.5f * (-position))
            } else {
                // 从默认位置到右侧缩小(向左滑动时)
                val scale = (1 - position) * (1 - minScale) + minScale
                view.scaleX = scale
                view.scaleY = scale
                view.pivotX = width * (0.5f * (1 - position))
            }
        } else {
            view.pivotX = 0f
            view.scaleX = minScale
            view.scaleY = minScale
        }
    }
}
