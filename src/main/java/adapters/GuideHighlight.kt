package adapters

import android.view.View
import com.ixratec.skyclean.R

// Posted once the item is laid out: shows the first-use hint over the list's first entry.
class GuideHighlight(private val adapter: MediaAdapter2, private val itemView: View, private val position: Int) : Runnable {
    override fun run() {
        adapter.showGuide(itemView, itemView.context.getString(R.string.media_guide_tip))
    }
}
