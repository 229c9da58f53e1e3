/*
 * Routes row clicks: the select image calls onItemSelect unless the item is a system file, and the
 * row view calls onItemClick.
 */
package adapters

import android.view.View

class MediaClickListener(
    val holder: MediaAdapter.MediaViewHolder,
    val adapter: MediaAdapter,
    val position: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (view) {
            holder.select -> {
                if (!adapter.items[position].isSystemFile) {
                    adapter.onItemSelect(position)
                }
            }
            holder.itemView -> {
                adapter.onItemClick(position)
            }
        }

    }
}
