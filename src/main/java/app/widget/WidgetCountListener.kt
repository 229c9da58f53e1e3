/*
 * Takes a chosen position and stores it on the activity before showing the dialog, so the close
 * callback later reads that same position.
 */
package app.widget

import com.ixratec.skyclean.sky.at.normal.widget.WidgetActivity

class WidgetCountListener(private val activity: WidgetActivity) : Function1<Int, Unit> {
    override fun invoke(position: Int) {
        invokeSuspendFun(position)
    }

    private fun invokeSuspendFun(position: Int) {
        activity.selectedPosition = position
        pd.i_2.d(activity).i {
            ShowWidgetDialogCoroutine(activity)
        }
    }
}
