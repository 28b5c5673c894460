/*
 * Shows a short network-error toast through the app-wide context when passed true; false does
 * nothing.
 */
package sound

import android.widget.Toast
import core.AppHolder
import com.ikeyboard.theme.black.pink.simple.R

object DataErrorToast : (Boolean) -> Unit {
    override fun invoke(dataError: Boolean) {
        if (dataError) {
            Toast.makeText(
                AppHolder.getInstance().getContext(),
                R.string.connection_error_network,
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
