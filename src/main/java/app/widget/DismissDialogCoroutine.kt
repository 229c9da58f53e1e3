/*
 * Calls d0(true, false) on the loader only when y() returns true, then clears the field so the
 * next show builds a fresh fragment.
 */
package app.widget

import com.ixratec.skyclean.sky.at.normal.widget.WidgetActivity

suspend fun DismissDialogCoroutine(activity: WidgetActivity) {
    val dialog = activity.loader
    if (dialog?.y() == true) {
        activity.loader?.d0(true, false)
        activity.loader = null
    }
}
