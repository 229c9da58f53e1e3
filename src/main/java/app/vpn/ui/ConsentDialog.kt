package app.vpn.ui

import android.os.Bundle
import android.view.View
import app.binding.ImageConstraintLayoutBinding
import app.cleaner.mainflow.BindingDialogFragment
import app.network.ViewClickBinder
import com.ixratec.skyclean.R

// Asks for the notification permission after the VPN consent: the card accepts, the back mark declines.
class ConsentDialog : BindingDialogFragment() {
    /**
     * Both callbacks do nothing by default, so a click with no callback set only dismisses the
     * dialog.
     */
    var onAccept: () -> Unit = {}
    var onDeny: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRes = R.layout.dialog_nt_permission
    }

    override fun onBindingCreated(view: View) {
        val views = binding as ImageConstraintLayoutBinding
        // The root layout and the back image share this one handler.
        ViewClickBinder.setClickListeners(views.rootLayout, views.backImage) { clicked ->
            dismiss()
            // Dismisses first, then runs exactly one callback: a click on the root accepts, and a
            // click on the back image declines.
            if (clicked == views.rootLayout) onAccept() else onDeny()
        }
    }
}
