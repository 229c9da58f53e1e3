/*
 * Holds an optional event callback and fires it with no arguments whenever dispatch is called with
 * version info; if the callback is null, dispatch does nothing.
 */
package app.remote2;

import app.ads2.EventCallback;

public final class CallbackWrapper extends WorkQueue {
    public final EventCallback callback;

    @Override
    public final void dispatch(VersionInfo versionInfo) {
        EventCallback eventCallback = this.callback;
        if (eventCallback != null) {
            int versionCode = versionInfo.versionMajor;
            eventCallback.onEvent();
        }
    }

    public CallbackWrapper(EventCallback eventCallback) {
        this.callback = eventCallback;
    }
}
