/*
 * No-argument callback that, when invoked, calls goToResult on the CleanDoActivity it holds.
 */
package app.clean

import com.ixratec.skyclean.clean.CleanDoActivity
import kotlin.jvm.internal.Lambda

class CleanDoStartAction(
    val activity: CleanDoActivity
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        val host = activity
        host.goToResult()
    }
}
