/*
 * Dismisses the given dialog fragment whenever the view this listener is set on is clicked.
 */
package app.widget

import android.view.View

class WidgetDialogClickListener(private val fragment: WidgetDialogFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.onDismiss()
    }
}
