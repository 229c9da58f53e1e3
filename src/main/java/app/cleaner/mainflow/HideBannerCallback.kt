/*
 * Takes a Boolean result and hides the activity's ad container with GONE when
 * HashUtils.verifyEquals accepts it. Otherwise the container keeps its current visibility.
 */
package app.cleaner.mainflow

import android.view.View
import app.util.checks.HashUtils
import com.ixratec.skyclean.normal.MainActivity

class HideBannerCallback(
    private val activity: MainActivity
) : Function1<Boolean, Unit> {
    override fun invoke(granted: Boolean) {
        if (HashUtils.verifyEquals("", "", granted)) {
            activity.binding.adContainer.visibility = View.GONE
        }
    }
}
