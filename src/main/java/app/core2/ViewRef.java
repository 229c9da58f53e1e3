package app.core2;

import android.view.View;

import java.lang.ref.WeakReference;

/** A view an ad session was told overlaps its ad on purpose, held weakly, with the reason given for it. */
public final class ViewRef {
    public final WeakReference ref;
    public final ViewPurpose purpose;
    public final String reason;

    public ViewRef(View view, ViewPurpose purpose, String reason) {
        this.ref = new WeakReference<>(view);
        this.purpose = purpose;
        this.reason = reason;
    }
}
