package app.core2;

import java.util.ArrayList;
import java.util.List;

/** Collects the single providers and the collection providers that a {@link SetMerger} merges into one set. */
public final class SetMergerBuilder {
    public final List sources;
    public final List collectionSources;

    public SetMergerBuilder(int individualCount, int collectionCount) {
        this.sources = new ArrayList(individualCount);
        this.collectionSources = new ArrayList(collectionCount);
    }

    public final void addProvider(Provider2 provider) {
        this.sources.add(provider);
    }

    public final void addCollectionProvider(Provider2 provider) {
        this.collectionSources.add(provider);
    }

    public final SetMerger build() {
        return new SetMerger(this.sources, this.collectionSources);
    }
}
