/*
 * Carries a name into callbacks. accept passes it to an EventSink's onError, onFailure reports the
 * throwable to the crash reporter tagged with it, and onSuccess does nothing.
 */
package app.core2;

import ads.webview.AdServices;

public final class NamedCallback implements EventCallback, Accepter {
    public final String name;

    public NamedCallback(String name) {
        this.name = name;
    }

    @Override
    public final void accept(Object obj) {
        // Throws ClassCastException if obj is not an EventSink.
        EventSink sink = (EventSink) obj;
        String extra = this.name;
        sink.onError(extra);
    }

    @Override
    public final void onFailure(Throwable t) {
        AdServices.instance.crashReporter.report(t, this.name);
    }

    @Override
    public final void onSuccess(Object obj) {
    }
}
