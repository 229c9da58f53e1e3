/*
 * Callback whose only step, when invoked, is to call openGuide on the held MainActivity.
 */
package app.cleaner.mainflow

import com.ixratec.skyclean.normal.MainActivity

class ClearMainStateAction(
    private val activity: MainActivity
) : Function0<Unit> {
    override fun invoke() {
        activity.openGuide()
    }
}
