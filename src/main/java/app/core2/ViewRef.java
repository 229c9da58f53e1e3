package app.core2;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view an ad session was told overlaps its ad on purpose, held weakly. */
public final class ViewRef {
    public final WeakReference ref;
    public final ViewPurpose purpose;

    public ViewRef(View view, ViewPurpose purpose) {
        this.ref = new WeakReference<>(view);
        this.purpose = purpose;
    }
}
