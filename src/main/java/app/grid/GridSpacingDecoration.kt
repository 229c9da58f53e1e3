package app.grid

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration : RecyclerView.ItemDecoration() {

    companion object {
        private const val NUM_COLS = 3
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Spreads 14px of horizontal spacing evenly over the columns; every item outside the
        // first row also gets 14px of top spacing.
        val position = RecyclerView.K(view)?.adapterPosition ?: -1
        val col = position % NUM_COLS
        val sixteenDp = 14
        outRect.left = col * sixteenDp / NUM_COLS
        outRect.right = sixteenDp - (col + 1) * sixteenDp / NUM_COLS

        if (position >= NUM_COLS) {
            outRect.top = sixteenDp
        }
    }
}
