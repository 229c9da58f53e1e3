/*
 * Gives each non-null view its own ViewClickListener that wraps the same action, and skips null
 * entries.
 */
package app.network

import android.view.View

object ViewClickBinder {
    fun setClickListeners(vararg views: View?, clickAction: (View) -> Unit) {

        ""
        ""
        for (view1 in views) {
            if (view1 != null) {
                val vl = ViewClickListener(clickAction)
                view1.setOnClickListener(vl)
            }
        }
    }
}
