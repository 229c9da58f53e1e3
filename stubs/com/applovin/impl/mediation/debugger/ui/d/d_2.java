// Stand-in for the AppLovin MAX debugger's sectioned list adapter under the obfuscated name
// com.applovin.impl.mediation.debugger.ui.d.d_2, which the first commit does not hold: e() sections, each with a header
// (b(section)) and a(section) rows (c(section)); a click on a clickable row goes to the listener set with a(listener).
package com.applovin.impl.mediation.debugger.ui.d;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

public abstract class d_2 extends BaseAdapter {

    /** Told of a click on a row. */
    public interface a_2 {
        void a(com.applovin.impl.mediation.debugger.ui.d.a_2 position, c_2 item);
    }

    protected final Context context;
    private a_2 listener;

    public d_2(final Context context) {
        this.context = context;
    }

    public void a(final a_2 listener) {
        this.listener = listener;
    }

    public abstract int e();

    public abstract int a(int section);

    public abstract c_2 b(int section);

    public abstract List<c_2> c(int section);

    @Override
    public int getCount() {
        int count = 0;
        for (int section = 0; section < e(); section++) {
            count += 1 + a(section);
        }
        return count;
    }

    /** The section and row (-1 for its header) of a place in the list. */
    private int[] position(final int position) {
        int left = position;
        for (int section = 0; section < e(); section++) {
            final int size = 1 + a(section);
            if (left < size) {
                return new int[]{section, left - 1};
            }
            left -= size;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    @Override
    public c_2 getItem(final int position) {
        final int[] place = position(position);
        return place[1] < 0 ? b(place[0]) : c(place[0]).get(place[1]);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public boolean isEnabled(final int position) {
        return getItem(position).n();
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {
        final int[] place = position(position);
        final c_2 item = getItem(position);

        final LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        final int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding / 2, padding, padding / 2);

        final TextView title = new TextView(context);
        title.setText(item.o());
        row.addView(title);
        if (item.p() != null) {
            final TextView detail = new TextView(context);
            detail.setText(item.p());
            row.addView(detail);
        }

        if (item.n()) {
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (listener != null) {
                        listener.a(new com.applovin.impl.mediation.debugger.ui.d.a_2(place[0], place[1]), item);
                    }
                }
            });
        }
        return row;
    }
}
