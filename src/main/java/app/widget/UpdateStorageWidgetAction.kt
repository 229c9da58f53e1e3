/*
 * Serves as the dialog's close callback. It hands DismissDialogCoroutine to pd.i_2.d(activity).i
 * and refreshes the storage widget only when the chosen position is 0.
 */
package app.widget

import com.ixratec.skyclean.sky.at.normal.widget.StorageWidget
import com.ixratec.skyclean.sky.at.normal.widget.WidgetActivity

class UpdateStorageWidgetAction(private val activity: WidgetActivity) : Function0<Unit> {
    override fun invoke() {
        invokeSuspendFun()
    }

    private fun invokeSuspendFun() {
        pd.i_2.d(activity).i {
            DismissDialogCoroutine(activity)
        }
        if (activity.selectedPosition == 0) {
            SizeAllocationHelper.updateWidget(activity, StorageWidget::class.java)
        }
    }
}
