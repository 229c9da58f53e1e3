// Stands in for the ad SDK's link to the app's analytics instance id, which click URLs can carry: analytics is absent
// here, so the link is never enabled, no id is known and none is kept.
package app.core2;

import android.content.Context;

public class DeviceIdHelper {
    public boolean isEnabled(Context context) {
        return false;
    }

    public String getIdentifier(Context context) {
        return null;
    }

    public void storeIdentifier(Context context, String identifier) {
    }
}
