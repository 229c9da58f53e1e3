package app.core2;

import java.util.Map;

/** What SnapshotProvider hands out: the provided map, the executor its work runs on, and the listeners of the set. */
public final class ProviderSnapshot {
    public final Map map;
    public final ListeningExecutorService executor;
    public final ImmutableSetWrapper listeners;

    public ProviderSnapshot(Map map, ListeningExecutorService executor, ImmutableSetWrapper listeners) {
        this.map = map;
        this.executor = executor;
        this.listeners = listeners;
    }
}
