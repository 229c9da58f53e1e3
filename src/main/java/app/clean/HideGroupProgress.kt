/*
 * Hides the group screen's button bar when it is invoked with a Boolean that
 * HashUtils.verifyEquals accepts. When the check rejects it, the bar is left as it was.
 */
package app.clean

import android.view.View
import app.binding.ExpandableListLayoutBinding
import app.util.checks.HashUtils
import com.ixratec.skyclean.clean.CleanGroupActivity

class HideGroupProgress(private val activity: CleanGroupActivity) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        // The argument must be a non-null Boolean, or the cast throws before the check runs.
        if ( HashUtils.verifyEquals("", "", it as Boolean)) {
            val binding = activity.binding as ExpandableListLayoutBinding
            binding.buttonBar.visibility = View.GONE
        }
    }
}
