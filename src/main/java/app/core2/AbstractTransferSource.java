/*
 * Base for data sources that report their transfers to registered listeners. A subclass signals
 * one transfer in order: notifyTransferInitializing, notifyTransferStart, any number of
 * notifyBytesTransferred, then notifyTransferEnd. The listener list and the current DataSpec are
 * shared between these calls.
 */
package app.core2;

import java.util.ArrayList;

/** A data source that tells its transfer listeners when a transfer opens, starts, moves bytes and ends. */
public abstract class AbstractTransferSource implements DataSource {
    public final boolean isNetwork;
    /**
     * Holds no duplicates by equals, so a listener registered twice is told each event only once.
     */
    public final ArrayList<EventListener2> listeners = new ArrayList<>(1);
    public DataSpec dataSpec;

    public AbstractTransferSource(boolean isNetwork) {
        this.isNetwork = isNetwork;
    }

    @Override
    public final void addTransferListener(EventListener2 listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void notifyTransferInitializing(DataSpec dataSpec) {
        for (EventListener2 listener : listeners) {
            listener.onDataReady(this, dataSpec, isNetwork);
        }
    }

    public final void notifyTransferStart(DataSpec dataSpec) {
        // Stored so later byte counts can name the spec; notifyBytesTransferred called before this
        // passes null.
        this.dataSpec = dataSpec;
        for (EventListener2 listener : listeners) {
            listener.onUpdate(dataSpec, isNetwork);
        }
    }

    public final void notifyBytesTransferred(int bytesTransferred) {
        for (EventListener2 listener : listeners) {
            listener.onChanged(dataSpec, isNetwork, bytesTransferred);
        }
    }

    public final void notifyTransferEnd() {
        for (EventListener2 listener : listeners) {
            listener.onFinished();
        }
        // Cleared only after every listener has been told.
        this.dataSpec = null;
    }
}
