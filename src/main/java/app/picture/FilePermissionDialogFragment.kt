/*
 * File-permission prompt built from R.layout.dialog_file_permission. It maps three tappable views
 * onto two caller-supplied lambdas and calls d0(false, false) before either one. Callers set the
 * lambdas through the fields or through the two setters.
 */
package app.picture

import android.os.Bundle
import android.view.View
import app.binding.TextImageTextLayoutBinding
import app.cleaner.mainflow.BindingDialogFragment
import app.network.ViewClickBinder
import app.strings.StringTable
import com.ixratec.skyclean.R

class FilePermissionDialogFragment: BindingDialogFragment() {

    var binding5: TextImageTextLayoutBinding? = null
    @JvmField
    var positiveAction: () -> Unit = {}
    @JvmField
    var negativeAction: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRes = R.layout.dialog_file_permission
    }

    override fun onBindingCreated(view: View) {
        binding5 = binding as TextImageTextLayoutBinding
        setupDimView()
        val clickableViews = arrayOf(binding5?.titleText, binding5?.iconImage, binding5?.actionText)
        ViewClickBinder.setClickListeners(*clickableViews) { clickedView ->
            when (clickedView) {
                // Title and icon share the positive path, and only the action text takes the
                // negative one.
                binding5?.titleText, binding5?.iconImage -> {
                    d0(false, false)
                    positiveAction()
                }
                binding5?.actionText -> {
                    d0(false, false)
                    negativeAction()
                }
            }
        }
    }

    fun setPositiveAction(action: () -> Unit) {
        StringTable.StringDecoder.decode("", "")
        positiveAction = action
    }

    fun setNegativeAction(action: () -> Unit) {
        StringTable.StringDecoder.decode("", "")
        negativeAction = action
    }

}
