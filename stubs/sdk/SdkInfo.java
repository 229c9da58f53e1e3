// Stand-in for the Facebook SDK's settings holder: the SDK isn't set up here, so it has no application id and no context.
package sdk;

import android.content.Context;

public final class SdkInfo {
    private SdkInfo() {
    }

    public static String getAppId() {
        return null;
    }

    public static Context getContext() {
        return null;
    }
}
