/*
 * Swaps the dialog for a material BottomSheetDialog using the fragment's theme; binding creation
 * and the view hooks still come from BaseDialogFragment.
 */
package base

import android.app.Dialog
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialog

/** A [BaseDialogFragment] shown as a bottom sheet. */
abstract class BaseViewSheet<VB : ViewBinding> : BaseDialogFragment<VB>() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = BottomSheetDialog(requireContext(), theme)
}
