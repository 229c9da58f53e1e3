package app.vpn.ui

import app.prefs.StorageViewModel
import com.ixratec.skyclean.sky.at.vpn.ServerActivity

// A tapped server becomes the chosen profile for the VPN screen, and the list closes.
internal class ServerClickHandler(
    private val activity: ServerActivity,
) : (Int) -> Unit {

    override fun invoke(position: Int) {
        StorageViewModel.get.profile.value = activity.profiles[position]
        activity.finish()
    }
}
