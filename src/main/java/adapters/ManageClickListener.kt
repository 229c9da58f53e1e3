/*
 * Passes a click on the bound row view to onItemClick with the bean at the captured position,
 * ignoring other views.
 */
package adapters

import android.view.View

class ManageClickListener(
    val holder: ManageAdapter.ManageViewHolder,
    val adapter: ManageAdapter,
    val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            holder.itemView -> {
                adapter.onItemClick(adapter.items[position])
            }
        }

    }
}
