/*
 * Both lookups resolve the resource id against the view model's application context, so they need
 * no activity or view.
 */
package resources

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.AndroidViewModel

/** Resources read through a view model's application. */
object ResourceUtils {
    @JvmStatic
    fun getDrawable(vm: AndroidViewModel, id: Int): Drawable? = ContextCompat.getDrawable(vm.getApplication(), id)

    @JvmStatic
    fun getString(vm: AndroidViewModel, id: Int): String = vm.getApplication<android.app.Application>().getString(id)
}
