/*
 * Forwards a tap on a group row to the adapter's listener as a group selection toggle, using the
 * position captured when the listener was created, with no further checks.
 */
package app.clean;

import android.view.View;

import com.ixratec.skyclean.clean.ExpandableAdapter;

public final class GroupClickListener implements View.OnClickListener {

    public final ExpandableAdapter view;
    public final int position;

    public GroupClickListener(ExpandableAdapter view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public final void onClick(View p0) {
        ExpandableAdapter adapter = this.view;
        adapter.listener.onGroupSelectToggle(this.position);
    }

}
