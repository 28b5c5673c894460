package com.bralerix.plugin.keyboard

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.inputmethodservice.Keyboard
import android.inputmethodservice.KeyboardView
import android.util.AttributeSet
import com.ikeyboard.theme.black.pink.simple.R
import theme.ThemeDownloadTask

/**
 * The keyboard's keys drawn over a theme's picture. The same view is the keyboard's input board and
 * the board of every preview, so a preview shows what the keyboard looks like with that theme.
 */
class KeyboardView2(context: Context, attrs: AttributeSet?) : KeyboardView(context, attrs, 0, R.style.KeyboardBoard) {
    private var builtWidth = 0

    /** The theme picture behind the keys, shown as a centre crop. */
    var picture: Drawable? = null
        set(value) {
            field = value
            invalidate()
        }

    init {
        background = null
        keyboard = Keyboard(context, R.xml.keyboard_qwerty)
    }

    fun showTheme(theme: ThemeDownloadTask?) {
        picture = theme?.getDrawable(ThemeDownloadTask.KEY_BACKGROUND)
    }

    /** The board takes the whole width it is given; its height is the keys'. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), measuredHeight)
        }
    }

    /** The keys are laid out again for a new width (one-hand mode, a narrower preview). */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w > 0 && w != builtWidth) {
            builtWidth = w
            keyboard = Keyboard(context, R.xml.keyboard_qwerty, 0, w, h)
        }
        super.onSizeChanged(w, h, oldw, oldh)
    }

    override fun onDraw(canvas: Canvas) {
        picture?.let { d ->
            val iw = d.intrinsicWidth
            val ih = d.intrinsicHeight
            if (iw <= 0 || ih <= 0) {
                d.setBounds(0, 0, width, height)
            } else {
                val scale = maxOf(width / iw.toFloat(), height / ih.toFloat())
                val left = ((width - iw * scale) / 2).toInt()
                val top = ((height - ih * scale) / 2).toInt()
                d.setBounds(left, top, left + (iw * scale).toInt(), top + (ih * scale).toInt())
            }
            canvas.save()
            canvas.clipRect(0, 0, width, height)
            d.draw(canvas)
            canvas.restore()
        }
        super.onDraw(canvas)
    }
}
