/*
 * Forwards a click to the adapter with the position fixed at construction.
 */
package adapters

import android.view.View

class WidgetClickListener(
    val adapter: WidgetAdapter,
    val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.onItemClick(position)
    }
}
