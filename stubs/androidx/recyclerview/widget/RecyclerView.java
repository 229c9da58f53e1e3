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
import java.util.WeakHashMap;

public class RecyclerView extends FrameLayout {
    private final LinearLayout items;
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private static final WeakHashMap<View, ViewHolder> HOLDERS = new WeakHashMap<>();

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

    @SuppressWarnings("unchecked")
    void fill() {
        items.removeAllViews();
        if (layoutManager instanceof LinearLayoutManager) {
            items.setOrientation(((LinearLayoutManager) layoutManager).getOrientation() == LinearLayoutManager.HORIZONTAL
                    ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        }
        if (adapter == null) return;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            ViewHolder holder = adapter.onCreateViewHolder(this, adapter.getItemViewType(position));
            adapter.onBindViewHolder(holder, position);
            holder.position = position;
            HOLDERS.put(holder.itemView, holder);
            items.addView(holder.itemView);
            if (decorations.isEmpty()) continue;
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                Rect one = new Rect();
                decoration.getItemOffsets(one, holder.itemView, this, new State());
                offsets.set(offsets.left + one.left, offsets.top + one.top, offsets.right + one.right, offsets.bottom + one.bottom);
            }
            ((LinearLayout.LayoutParams) holder.itemView.getLayoutParams()).setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
        }
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        fill();
    }

    /** The view holder that shows the given item view, or null. */
    public static ViewHolder K(View child) {
        return HOLDERS.get(child);
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public static class State {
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

    public abstract static class LayoutManager {
    }
}
