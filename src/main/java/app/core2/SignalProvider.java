package app.core2;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

import app.util.PlaybackSession;
import app.util.SettingsStore;

/**
 * The host that the ad SDK's signal tasks share: its context, the lock its logger is configured under, the logger
 * itself, the signal session's state, whether a network is available (kept by NetworkAvailabilityCallback) and
 * the SDK's settings store and version info (settings, whose name the logger is configured with).
 */
public class SignalProvider {
    public final Context context;
    public final Object lock = new Object();
    public final UrlLogger target = new UrlLogger();
    public final SessionState state;
    public final AtomicBoolean available = new AtomicBoolean(false);
    public final SettingsStore session;
    public final AdConfig settings;

    public SignalProvider(Context context, SettingsStore session, SessionState state, AdConfig settings) {
        this.context = context;
        this.session = session;
        this.state = state;
        this.settings = settings;
    }

    public PlaybackSession getSession() {
        return this.session;
    }
}
