/*
 * Calls navigateNext on the scan activity every time it is invoked, with no condition of its own.
 */
package app.clean

import com.ixratec.skyclean.clean.CleanScanActivity

class ScanStartAction(private val activity: CleanScanActivity) : () -> Unit {
    override fun invoke() {
        val DEFAULT_PROGRESS = CleanScanActivity.DEFAULT_PROGRESS
        activity.navigateNext()
    }
}
