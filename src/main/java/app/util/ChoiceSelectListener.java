package app.util;

import android.content.DialogInterface;

import java.util.concurrent.atomic.AtomicInteger;

/** Keeps the item picked in a single-choice dialog, for the confirm button to read. */
public final class ChoiceSelectListener implements DialogInterface.OnClickListener {
    public final AtomicInteger selection;

    public ChoiceSelectListener(AtomicInteger selection) {
        this.selection = selection;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        selection.set(which);
    }
}
