package app.core2;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import strings.MessageBuilder;

/**
 * The on-device signals that SignalService hands its signal program: the settings' version, the advertising id and
 * startup reads of the initializer, the network's capabilities, and (for clicks and views) the activity monitor's and
 * view tracker's times. The keys are hidden strings; a source that is off (null) gives no entry.
 */
public final class DiagnosticsReport {
    public final SignalsConfig config;
    public final AsyncInitializer initializer;
    public final TouchSignalCollector touchCollector;
    public final SignalProviderFactory sensorSource;
    public final NetworkStateMonitor networkMonitor;
    public final ActivityMonitor activityMonitor;
    public final ViewTracker viewTracker;

    public DiagnosticsReport(SignalsConfig config, AsyncInitializer initializer, TouchSignalCollector touchCollector,
            SignalProviderFactory sensorSource, NetworkStateMonitor networkMonitor, ActivityMonitor activityMonitor,
            ViewTracker viewTracker) {
        this.config = config;
        this.initializer = initializer;
        this.touchCollector = touchCollector;
        this.sensorSource = sensorSource;
        this.networkMonitor = networkMonitor;
        this.activityMonitor = activityMonitor;
        this.viewTracker = viewTracker;
    }

    public final HashMap baseSignals() {
        HashMap signals = new HashMap();
        signals.put(MessageBuilder.build("", ""), config.name());
        signals.put(MessageBuilder.build("", ""), resultOf(initializer.initTask));
        signals.put(MessageBuilder.build("", ""), resultOf(initializer.startupTask));
        if (networkMonitor != null) {
            signals.put(MessageBuilder.build("", ""), networkMonitor.capabilities);
        }
        return signals;
    }

    public final HashMap extendedSignals() {
        HashMap signals = baseSignals();
        if (activityMonitor != null) {
            signals.put(MessageBuilder.build("", ""), Long.valueOf(activityMonitor.lastActivityTime));
        }
        if (viewTracker != null) {
            signals.put(MessageBuilder.build("", ""), new long[] {viewTracker.sessionSignalTime,
                    viewTracker.previousSessionSignalTime, viewTracker.viewSignalTime,
                    viewTracker.previousViewSignalTime, viewTracker.visibleViewTime,
                    viewTracker.previousVisibleViewTime, viewTracker.clickSignalTime,
                    viewTracker.previousClickSignalTime});
        }
        return signals;
    }

    /** A task's result once it has succeeded; null while it runs or when it failed. */
    public static Object resultOf(Task task) {
        return task != null && task.isSuccessful() ? task.getResult() : null;
    }
}
