/*
 * Tracks which callers use a media source and prepares, enables, disables and releases the
 * concrete source as that set changes. prepareSource binds the source to the first caller's looper
 * and calls prepareSourceInternal once. Later callers on that looper receive the last timeline at
 * once, if one exists. The enable and disable hooks run only when the enabled set changes between
 * empty and non-empty. Removing the last caller resets all state and calls releaseSourceInternal.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;

/** A media source's bookkeeping: the callers it was prepared for, the enabled ones, its listeners and its last timeline. */
public abstract class BaseMediaSource implements MediaSourceCallbacks {
    /**
     * Every caller that prepared the source, in order, and refreshSourceInfo notifies each one.
     */
    public final ArrayList<TaskCallback2> mediaSourceCallers = new ArrayList<>();
    /**
     * The callers that currently want the source enabled; the source counts as enabled whenever
     * this set is non-empty.
     */
    public final HashSet<TaskCallback2> enabledMediaSourceCallers = new HashSet<>(1);
    public final ListenerDispatcher eventDispatcher = new ListenerDispatcher();
    public final ListenerState drmEventDispatcher = new ListenerState();
    /**
     * Null before the first prepare and after a full release. Every later prepare must come from
     * this looper.
     */
    public Looper looper;
    public Timeline timeline;
    public MetricsSessionHolder playerId;

    public abstract void prepareSourceInternal(EventListener2 listener);

    public abstract void releaseSourceInternal();

    public void enableSource() {
    }

    public void disableSource() {
    }

    /**
     * Checks the playerId that prepareSource sets and that removing the last caller clears.
     */
    public final MetricsSessionHolder ensurePlayerId() {
        return Assertions.checkNotNull(playerId);
    }

    /** A source with no child sources has no preparation error of its own to report. */
    @Override
    public void maybeThrowPrepareError() throws IOException {
    }

    @Override
    public void finishSource() {
    }

    @Override
    public void releaseAll() {
    }

    public final boolean isEnabled() {
        return !enabledMediaSourceCallers.isEmpty();
    }

    public final void refreshSourceInfo(Timeline timeline) {
        this.timeline = timeline;
        for (TaskCallback2 caller : mediaSourceCallers) {
            caller.onResult(this, timeline);
        }
    }

    @Override
    public final void prepareSource(TaskCallback2 caller, EventListener2 listener, MetricsSessionHolder playerId) {
        Looper current = Looper.myLooper();
        // An already-bound source rejects a prepare that comes from another looper.
        Assertions.checkArgument(looper == null || looper == current);
        this.playerId = playerId;
        // Read before the caller is added, so a new caller on a prepared source is given the
        // existing timeline.
        Timeline last = timeline;
        mediaSourceCallers.add(caller);
        if (looper == null) {
            looper = current;
            // Added directly rather than through enableSource(caller), so the enableSource() hook
            // does not run for the first caller.
            enabledMediaSourceCallers.add(caller);
            prepareSourceInternal(listener);
        } else if (last != null) {
            enableSource(caller);
            caller.onResult(this, last);
        }
    }

    @Override
    public final void enableSource(TaskCallback2 caller) {
        // Computed before the add, so only the first enabled caller triggers enableSource().
        // Adding the same caller again changes nothing.
        boolean wasDisabled = enabledMediaSourceCallers.isEmpty();
        enabledMediaSourceCallers.add(caller);
        if (wasDisabled) {
            enableSource();
        }
    }

    @Override
    public final void disableSource(TaskCallback2 caller) {
        // The hook runs only when this removal empties the set. Removing a caller that was not
        // enabled never triggers it.
        boolean wasEnabled = !enabledMediaSourceCallers.isEmpty();
        enabledMediaSourceCallers.remove(caller);
        if (wasEnabled && enabledMediaSourceCallers.isEmpty()) {
            disableSource();
        }
    }

    @Override
    public final void removeSourceListener(TaskCallback2 caller) {
        // While other callers remain, this one is only disabled and the source stays prepared.
        mediaSourceCallers.remove(caller);
        if (!mediaSourceCallers.isEmpty()) {
            disableSource(caller);
            return;
        }
        // With the last caller gone, the looper is cleared, so a later prepare may bind to any
        // looper and runs prepareSourceInternal again.
        looper = null;
        timeline = null;
        playerId = null;
        enabledMediaSourceCallers.clear();
        releaseSourceInternal();
    }

    @Override
    public final void addAnalyticsListener(Handler handler, MediaEventListener listener) {
        eventDispatcher.listeners.add(new HandlerListener(handler, listener));
    }

    @Override
    public final void removeListener(MediaEventListener listener) {
        // Iterates over a copy so entries can be removed during the loop. Every entry whose
        // listener is identical to this one is dropped.
        for (HandlerListener entry : new ArrayList<HandlerListener>(eventDispatcher.listeners)) {
            if (entry.listener == listener) {
                eventDispatcher.listeners.remove(entry);
            }
        }
    }

    @Override
    public final void addDrmListener(Handler handler, EventSink listener) {
        drmEventDispatcher.listeners.add(new ListenerEntry(listener));
    }

    @Override
    public final void removeDrmListener(EventSink listener) {
        for (ListenerEntry entry : new ArrayList<ListenerEntry>(drmEventDispatcher.listeners)) {
            if (entry.listener == listener) {
                drmEventDispatcher.listeners.remove(entry);
            }
        }
    }
}
