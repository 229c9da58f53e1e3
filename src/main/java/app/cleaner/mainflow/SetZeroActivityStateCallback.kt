/*
 * Stores each Int it receives as the held ZeroActivity's mode, replacing the value stored before.
 */
package app.cleaner.mainflow

import com.ixratec.skyclean.normal.ZeroActivity

class SetZeroActivityStateCallback(
    private val activity: ZeroActivity
) : Function1<Int, Unit> {
    override fun invoke(state: Int) {
        activity.mode = state
    }
}
