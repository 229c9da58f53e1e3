/*
 * Passes the Boolean it receives, unchanged, to MainActivity.launchVpnPage for the held activity.
 */
package app.cleaner.mainflow

import com.ixratec.skyclean.normal.MainActivity

class SetPermissionStateCallback(
    private val activity: MainActivity
) : Function1<Boolean, Unit> {
    override fun invoke(b: Boolean) {
        MainActivity.launchVpnPage(activity, b)
    }
}
