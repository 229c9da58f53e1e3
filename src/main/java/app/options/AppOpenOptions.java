package app.options;

import android.os.IBinder;

/** The options of an app-open ad request: the binder of the publisher's callback, when one was handed in. */
public final class AppOpenOptions {
    public final IBinder binder;

    public AppOpenOptions(IBinder binder) {
        this.binder = binder;
    }
}
