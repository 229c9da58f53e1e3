/*
 * Combines several source loaders into one, passing each lifecycle call to every child in array
 * order. prepare must run first, since it stores the listener and gives child i a continuation
 * tagged with i. createSample builds one child period per source and bundles them. continueLoading
 * expects such a bundle back so it can hand period i to source i.
 */
package app.core2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public final class MultiSourceLoader implements SourceLoader {
    public MultiSourceLoader(final SourceLoader... sources) {
        super();
        this.sources = sources;
        this.sourceList = new ArrayList<>(Arrays.asList(sources));
        this.sourceSet = new TimelineWindow();
        this.currentIndex = -1;
    }

    @Override
    public final void prepare(final PrepareContext prepareContext, final SourceListener listener) {
        this.listener = listener;
        for (int i = 0; i < this.sources.length; ++i) {
            this.sources[i].prepare(prepareContext, new TaskContinuation(this, i));
        }
    }

    @Override
    public final void maybeThrowError() throws IOException {
        final LoadError loadError = this.loadError;
        if (loadError != null) {
            // A stored error is thrown before any child is checked, so a child's error surfaces
            // only when none is stored.
            throw loadError;
        }
        for (final SourceLoader sourceLoader : this.sources) {
            sourceLoader.maybeThrowError();
        }
    }
    
    @Override
    public final void continueLoading(final MediaPeriod2 mediaPeriod2) {
        // The period must come from this loader's createSample: anything else fails the cast, and
        // its array needs one entry per source.
        final CompositeTracker compositeTracker = (CompositeTracker)mediaPeriod2;
        for (int i = 0; i < this.sources.length; ++i) {
            this.sources[i].continueLoading(compositeTracker.periods[i]);
        }
    }
    
    @Override
    public final MediaPeriod2 createSample(final int discontinuityIndex, final Allocator chunkIndex) {
        final MediaPeriod2[] array = new MediaPeriod2[this.sources.length];
        for (int i = 0; i < array.length; ++i) {
            array[i] = this.sources[i].createSample(discontinuityIndex, chunkIndex);
        }
        return new CompositeTracker(array);
    }
    
    @Override
    public final void release() {
        for (final SourceLoader sourceLoader : this.sources) {
            sourceLoader.release();
        }
    }
    
    public final SourceLoader[] sources;
    public final TimelineWindow sourceSet;
    public final ArrayList sourceList;
    public SourceListener listener;
    public Timeline cache;
    public int currentIndex;
    public LoadError loadError;
}
