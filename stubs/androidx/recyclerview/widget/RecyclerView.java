// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): the list container that the
// bindings hold. It shows every item of its adapter, one view holder per item, in a linear column (or row).
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends FrameLayout {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final LinearLayout items;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<ViewHolder> holders = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        addView(items, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclers.remove(this);
        this.adapter = adapter;
        if (adapter != null) adapter.recyclers.add(this);
        fill();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        fill();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        fill();
    }

    /** getChildViewHolder(View) under its minified name: the holder of an item view shown here, or null. */
    public static ViewHolder K(View child) {
        if (child.getParent() == null || !(child.getParent().getParent() instanceof RecyclerView)) return null;
        for (ViewHolder holder : ((RecyclerView) child.getParent().getParent()).holders) {
            if (holder.itemView == child) return holder;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    void fill() {
        items.removeAllViews();
        holders.clear();
        if (layoutManager instanceof LinearLayoutManager) {
            items.setOrientation(((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
        if (adapter == null) return;
        // Every item gets a newly created and bound holder on each fill, with no recycling and no
        // limit to the visible area, unlike RecyclerView, which reuses holders and lays out only
        // what fits on screen.
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            holder.position = position;
            adapter.onBindViewHolder(holder, position);
            holders.add(holder);
            items.addView(holder.itemView);
            Rect offsets = new Rect();
            // Each decoration's offsets replace the item's margins, so the last decoration wins,
            // unlike RecyclerView, which adds up the offsets of all its decorations.
            for (ItemDecoration decoration : decorations) {
                decoration.getItemOffsets(offsets, holder.itemView, this, new State());
                ((MarginLayoutParams) holder.itemView.getLayoutParams())
                        .setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            }
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> recyclers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            // Rebuilds every attached list at once, unlike RecyclerView, which schedules a new
            // layout.
            for (RecyclerView recycler : new ArrayList<>(recyclers)) recycler.fill();
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /** Adds space around the items: each decoration sets an item's offsets. */
    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
    }

    public abstract static class LayoutManager {
    }
}
