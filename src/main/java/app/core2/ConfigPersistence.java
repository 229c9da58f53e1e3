package app.core2;

import android.os.SystemClock;

public class ConfigPersistence {
    /** Marks in the ad's timing model that the step named by the label was reached for this ad, now. */
    public static void writeLoadConfig(ConfigViewModel model, String adId, String label) {
        if (model == null) {
            return;
        }
        model.mark(adId == null ? label : adId + ':' + label, SystemClock.elapsedRealtime());
    }
}
