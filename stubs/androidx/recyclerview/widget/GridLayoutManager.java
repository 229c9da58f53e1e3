// Stand-in for androidx.recyclerview.widget.GridLayoutManager (AndroidX RecyclerView): a grid of the given number
// of columns; the RecyclerView stand-in lays out a one-column grid as a column.
package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {
    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        this.spanCount = spanCount;
    }

    public int getSpanCount() {
        return spanCount;
    }
}
