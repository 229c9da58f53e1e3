/*
 * Records a width and timestamp in a PlaybackSession under two settings flags and then calls
 * flushPending. flushPending returns at once when FLUSH_ENABLED is off and otherwise only takes
 * and releases the reporter's pendingLock.
 */
package app.core2;

import app.remote2.AdSdk;
import app.strings.StringTable;
import app.time.Clock;
import app.util.DebugLog;
import app.util.PlaybackSession;

public final class TimeWindowController {
    public final Clock config;
    public final DynamiteBridge reporter;
    public final PlaybackSession storage;

    public final void flushPending() {
        if (!((Boolean) AdSdk.instance.settings.get(ConfigKeys.FLUSH_ENABLED)).booleanValue()) {
            return;
        }
        synchronized (this.reporter.pendingLock) {
        }
    }

    /** Starts the controller: what is pending goes out now. */
    public final void start() {
        flushPending();
    }

    public final void scheduleUpdate(int width, long timestamp) {
        if (((Boolean) AdSdk.instance.settings.get(ConfigKeys.SKIP_WINDOW)).booleanValue()) {
            return;
        }
        // A timestamp older than the stored last update is logged and ignored: with 1000 stored, a
        // timestamp of 900 gives -100 and is dropped, while an equal timestamp is accepted.
        if (timestamp - this.storage.getLastUpdateTime() < 0) {
            DebugLog.logChunked(StringTable.decode("", ""));
            return;
        }
        if (!((Boolean) AdSdk.instance.settings.get(ConfigKeys.FLUSH_ENABLED)).booleanValue()) {
            // With flushing off, the width is stored as -1 but the last update time still
            // advances.
            this.storage.setWidth(-1);
            this.storage.setLastUpdateTime(timestamp);
        } else {
            this.storage.setWidth(width);
            this.storage.setLastUpdateTime(timestamp);
        }
        flushPending();
    }

    public TimeWindowController(Clock clock, PlaybackSession storage, DynamiteBridge reporter) {
        this.config = clock;
        this.storage = storage;
        this.reporter = reporter;
    }
}
