package app.core2;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/** Tells 5G non-standalone apart from LTE once the display info arrives. */
public final class TelephonyDisplayCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final TaskJob job;

    public TelephonyDisplayCallback(TaskJob job) {
        this.job = job;
    }

    @Override
    public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
        int overrideType = info.getOverrideNetworkType();
        // NR_NSA (3), NR_NSA_MMWAVE (4) and NR_ADVANCED (5)
        boolean nrNonStandalone = overrideType == 3 || overrideType == 4 || overrideType == 5;
        TaskJob.notifyNetworkType(job, nrNonStandalone ? 10 : 5);
    }
}
