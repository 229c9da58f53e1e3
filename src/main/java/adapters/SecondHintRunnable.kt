package adapters

import android.view.View
import com.ixratec.skyclean.R

// Posted once the item is laid out: shows the first-use hint over the grid's first entry (the second kind of media).
class SecondHintRunnable(private val adapter: MediaAdapter, private val itemView: View, private val position: Int) : Runnable {
    override fun run() {
        adapter.showTip(itemView, itemView.context.getString(R.string.media_guide_tip))
    }
}
