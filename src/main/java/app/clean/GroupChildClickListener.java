/*
 * Forwards a tap on a child row to the adapter's listener as onChildClick, using the group and
 * child positions fixed at construction. Unlike the selection-toggle listener, it makes no lock
 * check.
 */
package app.clean;

import android.view.View;

import com.ixratec.skyclean.clean.ExpandableAdapter;

public final class GroupChildClickListener implements View.OnClickListener {

    public final ExpandableAdapter view;
    public final int groupPosition;
    public final int childPosition;

    public GroupChildClickListener(ExpandableAdapter view, int groupPosition, int childPosition) {
        this.view = view;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View p0) {
        ExpandableAdapter adapter = this.view;
        adapter.listener.onChildClick(this.groupPosition, this.childPosition);
    }

}
