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

    /**
     * The fetch step of AdLoadPipeline's default path: sends the request to the ad request service and gives back its
     * response. The remote service is absent (a plain stand-in): it answers no fill (code 3).
     */
    public EventPair load(Object request) throws CodedException2 {
        throw new CodedException2(3, null);
    }
}
