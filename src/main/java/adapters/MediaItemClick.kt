/*
 * Handles clicks from a media row and its select icon by matching the clicked view against the
 * holder's views and forwarding to MediaAdapter2's callbacks, while system files cannot be
 * selected and, in two categories, cannot be opened.
 */
package adapters

import android.view.View
import strings.StringDecoder

class MediaItemClick(
    val holder: MediaAdapter2.MediaViewHolder,
    val adapter: MediaAdapter2,
    val position: Int
) : Function1<View, Unit> {
    /**
     * The position was fixed at bind time, so it indexes adapter.items as they stood when the row
     * was bound.
     */
    override fun invoke(v: View) {
        when (v) {
            holder.selectView -> {
                if (!adapter.items[position].isSystemFile) {
                    adapter.onSelectChanged(position)
                }
            }

            holder.itemView -> {
                // The third branch forwards the click even for system files.
                when (adapter.category) {
                    StringDecoder.decode("", "") -> if (!adapter.items[position].isSystemFile) {
                        adapter.onItemClick(position)
                    }

                    StringDecoder.decode("", "") -> if (!adapter.items[position].isSystemFile) {
                        adapter.onItemClick(position)
                    }

                    StringDecoder.decode("", "") -> {
                        adapter.onItemClick(position)
                    }
                }
            }
        }
    }
}
