/*
 * Wraps a WidgetActivity as a no-argument callback that passes a block calling
 * DismissDialogCoroutine to pd.i_2.d(activity).i.
 */
package app.widget

import com.ixratec.skyclean.sky.at.normal.widget.WidgetActivity

class DismissDialogAction(private val activity: WidgetActivity) : Function0<Unit> {
    override fun invoke() {
        invokeSuspendFun()
    }

    private fun invokeSuspendFun() {
        pd.i_2.d(activity).i {
            DismissDialogCoroutine(activity)
        }
    }
}
