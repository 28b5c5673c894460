package fenlato

import android.view.View

/** Click listener of the preview's control strip: it takes the taps so that they do not reach the keyboard below. */
object DiyClickHandler : View.OnClickListener {
    override fun onClick(v: View?) {}
}
