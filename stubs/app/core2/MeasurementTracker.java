// Stand-in for the ads SDK's ad measurement tracker (AdServices.tracker), which the first commit doesn't hold: the
// measurement service is absent, so the tracker is never active, a view's session never starts (initialize answers
// false) and a deferred ad record goes nowhere.
package app.core2;

import android.content.Context;

public final class MeasurementTracker {

    public final boolean isActive() {
        return false;
    }

    public final boolean initialize(Context context, String versionInfo, String meta, String contentId) {
        return false;
    }

    public final void record(Context context, String adUnitId, String meta, String contentId) {
    }
}
