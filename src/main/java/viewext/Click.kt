/*
 * Shorthand for setting a lambda as a view's click listener.
 */
package viewext

import android.view.View

fun View.click(block: (View) -> Unit) = setOnClickListener(block)
