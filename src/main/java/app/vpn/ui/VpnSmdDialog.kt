package app.vpn.ui

import android.os.Bundle
import android.view.View
import app.binding.CancelDialogBaseBinding
import app.cleaner.mainflow.BindingDialogFragment
import app.network.ViewClickBinder
import com.ixratec.skyclean.R

// The VPN consent dialog the dashboard shows at start: go connects, the close mark and the rest of the card decline.
class VpnSmdDialog : BindingDialogFragment() {
    var onPositive: () -> Unit = {}
    var onNegative: () -> Unit = {}
    var onClose: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        layoutRes = R.layout.dialog_vpn_smd
    }

    override fun onBindingCreated(view: View) {
        val views = binding as CancelDialogBaseBinding
        ViewClickBinder.setClickListeners(views.title, views.icon, views.container) { clicked ->
            dismiss()
            when (clicked) {
                views.title -> onPositive()
                views.icon -> onClose()
                else -> onNegative()
            }
        }
    }
}
