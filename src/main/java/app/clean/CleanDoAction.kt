/*
 * A callable that, when invoked, calls goToResult on the CleanDoActivity it holds.
 */
package app.clean

import com.ixratec.skyclean.clean.CleanDoActivity

class CleanDoAction(val activity: CleanDoActivity) : () -> Unit {
    override fun invoke() {
        activity.goToResult()
    }
}
