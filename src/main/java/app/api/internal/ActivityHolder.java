/*
 * Holds one Activity, which the constructor requires to be non-null.
 */
package app.api.internal;

import android.app.Activity;

public final class ActivityHolder {

    public final Activity activity;

    public ActivityHolder(Activity activity) {
        app.base.Preconditions.checkNotNull(activity, strings.StringDecoder.decode("", ""));
        this.activity = activity;
    }
}
