/*
 * Shows a two-button delete prompt from R.layout.dialog_delete and passes each tap to a lambda the
 * caller assigns. On either button, d0(false, false) runs first and the chosen lambda second. Both
 * lambdas start as no-ops, so a tap before assignment only reaches d0.
 */
package app.picture

import android.os.Bundle
import android.view.View
import app.binding.DeleteDialogBinding
import app.cleaner.mainflow.BindingDialogFragment
import app.network.ViewClickBinder
import com.ixratec.skyclean.R

class DeleteDialogFragment : BindingDialogFragment() {

    var binding3: DeleteDialogBinding? = null
    var positiveAction: () -> Unit = {}
    var negativeAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRes = R.layout.dialog_delete
    }

    override fun onBindingCreated(view: View) {
        binding3 = binding as DeleteDialogBinding
        setupDimView()
        // Cancel runs positiveAction and delete runs negativeAction. The cast above throws if
        // binding is not a DeleteDialogBinding.
        val clickableViews = arrayOf(binding3?.cancelButton, binding3?.deleteButton)
        ViewClickBinder.setClickListeners(*clickableViews) { clickedView ->
            when (clickedView) {
                binding3?.cancelButton -> {
                    d0(false, false)
                    positiveAction()
                }
                binding3?.deleteButton -> {
                    d0(false, false)
                    negativeAction()
                }
            }
        }
    }

}
