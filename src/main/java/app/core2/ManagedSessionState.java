/*
 * Holder that wraps a media source in a MaskingMediaSource and exposes that source's current
 * timeline. getValue returns a lock object made per instance, so two holders never return the same
 * value. The pending list, count and done flag start empty, zero and false.
 */
package app.core2;

import java.util.ArrayList;

public final class ManagedSessionState implements TimelineHolder {
    public final MaskingMediaSource delegate;
    public final ArrayList pending;
    public final Object lock;
    public int count;
    public boolean done;

    public ManagedSessionState(MediaSourceCallbacks mediaSource, boolean useLazyPreparation) {
        this.delegate = new MaskingMediaSource(mediaSource, useLazyPreparation);
        this.pending = new ArrayList();
        this.lock = new Object();
    }

    @Override
    public final Timeline getTimeline() {
        return delegate.timeline;
    }


    @Override
    public final Object getValue() {
        return lock;
    }
}
