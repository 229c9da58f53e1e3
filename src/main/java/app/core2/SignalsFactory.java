/*
 * Each get() asks its three suppliers for the context, the playback session and the bridge, casts
 * them, and wraps them in a new SettingsWatcher.
 */
package app.core2;

import android.content.Context;

import app.util.PlaybackSession;

/** Builds the watcher of the app's default shared preferences (SettingsWatcher) over the session and bridge. */
public final class SignalsFactory implements Provider3 {
    public final Supplier contextProvider;
    public final Supplier sessionProvider;
    public final Supplier bridgeProvider;
    public final int kind;

    public SignalsFactory(Supplier contextProvider, Supplier sessionProvider, Supplier bridgeProvider, int kind) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
        this.bridgeProvider = bridgeProvider;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        // The suppliers are asked again on every call, so two calls give two separate watchers. A
        // supplier of the wrong type fails here with a ClassCastException.
        Context context = (Context) this.contextProvider.get();
        PlaybackSession session = (PlaybackSession) this.sessionProvider.get();
        DynamiteBridge bridge = (DynamiteBridge) this.bridgeProvider.get();
        return new SettingsWatcher(context, session, bridge);
    }
}
