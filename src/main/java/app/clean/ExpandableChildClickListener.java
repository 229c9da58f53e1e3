/*
 * Handles a tap on one child row. It looks up the child item at the stored group and child
 * positions and, unless that item is locked, reports a selection toggle to the adapter's listener.
 */
package app.clean;

import android.view.View;

import com.ixratec.skyclean.clean.ExpandableAdapter;
import com.ixratec.skyclean.clean.ExpandableMode;

public final class ExpandableChildClickListener implements View.OnClickListener {

    public final ExpandableAdapter view;
    public final int groupPosition;
    public final int childPosition;

    public ExpandableChildClickListener(ExpandableAdapter view, int groupPosition, int childPosition) {
        this.view = view;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public final void onClick(View p0) {
        ExpandableAdapter adapter = this.view;
        // The positions are captured at construction and read only at click time, so they must
        // still match the adapter's current groups and child data.
        boolean value = ((ExpandableMode.ChildItem) adapter.groups.get(this.groupPosition).getChildData().get(this.childPosition)).locked;
        if (!value) {
            adapter.listener.onChildSelectToggle(this.groupPosition, this.childPosition);
        }
    }

}
