/*
 * Sends one named event through a Clock built from a WebView user-agent string. The constructor
 * resolves the user agent for the given package once, so each later execute reuses the same sender
 * and event name.
 */
package app.util;

import android.content.Context;

import app.core2.Clock;
import ads.webview.AdServices;

public final class ConfigSender extends RunnableTask {
    public final Clock sender;
    public final String eventName;

    public ConfigSender(Context appCtx, String pkg, String eventName) {
        super();
        // The user agent is fetched eagerly at construction, so this constructor must run where
        // the web utilities can read it.
        String ua = AdServices.INSTANCE.webUtils.getUserAgent(appCtx, pkg);
        this.sender = new Clock(ua);
        this.eventName = eventName;
    }

    @Override
    public final void execute() {
        this.sender.send(this.eventName);
    }
}
