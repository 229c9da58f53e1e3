package app.ui

import android.view.View
import app.widget.WidgetDialogFragment

// Runs the dialog action at [index]: 0 dismisses, 1 closes with the dialog's choice.
class IndexedClickListener(
    private val fragment: WidgetDialogFragment,
    private val index: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (index) {
            0 -> fragment.onDismiss()
            1 -> fragment.onClose()
        }
    }
}
