/*
 * Keeps an ordered list of ManagedSessionState holders, each wrapping a MaskingMediaSource.
 * Alongside the list it keeps lookups by period and by uid, the set of enabled holders, and each
 * holder's ServiceBundle of registered listeners. Each holder's count field is the first window
 * index of that holder in the combined timeline, and updateOffsets keeps it current on every
 * insert and removal. Child sources are enabled only once prepareSource has run; before that,
 * adding and removing only edit the list. The list and shuffle-order mutations each return a
 * timeline from getTimeline over the live holder list and the current shuffle order.
 */
package app.core2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public final class PlaylistManager {
    public final Marker6 playerHolder;
    public final ArrayList mediaSourceHolders;
    /**
     * Maps each period to the holder that owns it, compared by identity; releasePeriod removes
     * entries from it.
     */
    public final IdentityHashMap mediaSourceByPeriod;
    /**
     * Keyed by each holder's lock field; entries are added in addMediaSources and dropped in
     * removeRange.
     */
    public final HashMap mediaSourceByUid;
    /**
     * Holders whose child source counts as enabled; disableUnusedSources drops those with no
     * pending periods.
     */
    public final HashSet enabledMediaSourceHolders;
    /**
     * One ServiceBundle per enabled holder, holding the child source and the listeners created for
     * it; maybeReleaseChild removes the entry.
     */
    public final HashMap mediaSourceCallbacks;
    public final ListenerDispatcher eventListeners;
    public final ListenerState drmEventDispatcher;
    public final MetricsSessionHolder mediaSourceFactory;
    /**
     * Set once by prepareSource, which asserts it is still false, so a second prepare fails.
     */
    public boolean prepared;
    public EventListener2 source;
    public ShuffleOrder shuffleOrder;

    public PlaylistManager(Marker6 playerHolder, PlaylistEventListener eventListener, Handler listener, MetricsSessionHolder factory) {
        this.mediaSourceFactory = factory;
        this.playerHolder = playerHolder;
        // Starts with an empty permutation and an unseeded Random.
        this.shuffleOrder = new ShuffleOrder(new int[0], new Random());
        this.mediaSourceByPeriod = new IdentityHashMap();
        this.mediaSourceByUid = new HashMap();
        this.mediaSourceHolders = new ArrayList();
        this.eventListeners = new ListenerDispatcher();
        this.drmEventDispatcher = new ListenerState();
        this.mediaSourceCallbacks = new HashMap();
        this.enabledMediaSourceHolders = new HashSet();
        // eventListener is registered twice: on the media event dispatcher, paired with the given
        // Handler, and on the DRM dispatcher.
        Objects.requireNonNull(eventListener);
        this.eventListeners.listeners.add(new HandlerListener(listener, eventListener));
        this.drmEventDispatcher.listeners.add(new ListenerEntry(eventListener));
    }

    public final Timeline getTimeline() {
        if (mediaSourceHolders.isEmpty()) {
            return Timeline.EMPTY_VALUE;
        } else {
            // Recomputes every holder's first window index as a running sum: holders with 2, 3 and
            // 1 windows get counts 0, 2 and 5.
            int i = 0;
            for (int index = 0; index < mediaSourceHolders.size(); ++index) {
                ManagedSessionState holder = (ManagedSessionState)mediaSourceHolders.get(index);
                holder.count = i;
                i += holder.delegate.timeline.getWindowCount();
            }
            return new TimelineImpl(mediaSourceHolders, shuffleOrder);
        }
    }

    public final void prepareSource(EventListener2 listener) {
        Assertions.checkState(!prepared);
        this.source = listener;
        // Every holder already in the list is enabled and added to the enabled set; holders added
        // later are enabled in addMediaSources.
        for (int i = 0; i < this.mediaSourceHolders.size(); ++i) {
            ManagedSessionState holder = (ManagedSessionState)this.mediaSourceHolders.get(i);
            this.enableMediaSource(holder);
            this.enabledMediaSourceHolders.add(holder);
        }
        this.prepared = true;
    }

    public final void releasePeriod(MediaPeriod period) {
        // The period must belong to this manager; an unknown period fails requireNonNull.
        ManagedSessionState value = (ManagedSessionState)this.mediaSourceByPeriod.remove(period);
        Objects.requireNonNull(value);
        value.delegate.releasePeriod(period);
        // The period must be a DeferredMediaPeriod; its periodId is dropped from the holder's
        // pending set.
        value.pending.remove(((DeferredMediaPeriod)period).periodId);
        // Unused sources are disabled only while some other period is still mapped; when this was
        // the last period, enabled sources stay as they are.
        if (!this.mediaSourceByPeriod.isEmpty()) {
            this.disableUnusedSources();
        }

        // The holder is released only if removeRange already took it out of the list and it has no
        // pending periods left.
        this.maybeReleaseChild(value);
    }

    public final Timeline addMediaSources(int index, List list, ShuffleOrder order) {
        if (!list.isEmpty()) {
            this.shuffleOrder = order;
            // Holders go in at index, index+1 and so on, so each new holder's count follows the
            // holder just placed before it.
            for (int i = index; i < list.size() + index; ++i) {
                ManagedSessionState value = (ManagedSessionState)list.get(i - index);
                if (i > 0) {
                    ManagedSessionState previous = (ManagedSessionState)this.mediaSourceHolders.get(i - 1);
                    // For example, inserting at 2 after a holder with count 4 and 3 windows gives
                    // the new holder count 7.
                    value.count = previous.count + previous.delegate.timeline.getWindowCount();
                    value.done = false;
                    value.pending.clear();
                } else {
                    value.count = 0;
                    value.done = false;
                    value.pending.clear();
                }

                // updateOffsets runs before the insert, so it shifts the holders now at i and
                // beyond, which end up after the new one, by the new holder's window count.
                this.updateOffsets(i, value.delegate.timeline.getWindowCount());
                this.mediaSourceHolders.add(i, value);
                this.mediaSourceByUid.put(value.lock, value);
                // Before preparation the holder is only listed; prepareSource enables it later.
                if (this.prepared) {
                    this.enableMediaSource(value);
                    // With no mapped periods the new source joins the enabled set. Otherwise it is
                    // disabled at once through its bundle and left out of the set.
                    if (this.mediaSourceByPeriod.isEmpty()) {
                        this.enabledMediaSourceHolders.add(value);
                    } else {
                        ServiceBundle s = (ServiceBundle)this.mediaSourceCallbacks.get(value);
                        if (s != null) {
                            s.signals.disableSource(s.serviceLocator);
                        }
                    }
                }
            }
        }

        return this.getTimeline();
    }

    public final Timeline clear() {
        Assertions.checkArgument(this.getSize() >= 0);
        // The new empty order is seeded from the old order's Random, so its randomness follows on
        // from the previous order.
        this.shuffleOrder = new ShuffleOrder(new int[0], new Random(this.shuffleOrder.random.nextLong()));
        this.removeRange(0, this.getSize());
        return this.getTimeline();
    }

    public final Timeline moveMediaSources(int index, int i, ShuffleOrder order) {
        // Requires 0 <= index <= i <= size. The holders in the range from index up to but not
        // including i are removed and the given order installed.
        Assertions.checkArgument(index >= 0 && index <= i && i <= this.getSize());
        this.shuffleOrder = order;
        this.removeRange(index, i);
        return this.getTimeline();
    }

    public final Timeline setMediaSources(List list, ShuffleOrder order) {
        this.removeRange(0, this.mediaSourceHolders.size());
        // The list is empty after removeRange, so the new holders are added from index 0.
        return this.addMediaSources(this.mediaSourceHolders.size(), list, order);
    }

    public final Timeline setShuffleOrder(ShuffleOrder shuffleorder) {
        int j = this.getSize();
        // An order whose permutation length differs from the holder count is replaced by a new
        // order expanded to that count and seeded from the given order's Random. For example, a
        // 3-element order with 5 holders becomes a new 5-element order.
        if (shuffleorder.permutation.length != j) {
            long nextLong = shuffleorder.random.nextLong();
            Random random = new Random(nextLong);
            shuffleorder = new ShuffleOrder(new int[0], random).expandShuffleOrder(j);
        }

        this.shuffleOrder = shuffleorder;
        return this.getTimeline();
    }

    /**
     * Adds offset to the count of every holder from index to the end; removal passes a negative
     * offset.
     */
    public final void updateOffsets(int index, int offset) {
        for (; index < this.mediaSourceHolders.size(); ++index) {
            ((ManagedSessionState)this.mediaSourceHolders.get(index)).count += offset;
        }
    }

    public final void disableUnusedSources() {
        // The iterator's remove lets holders leave the set during the walk; a holder with no
        // bundle is still dropped from the set.
        Iterator iterator = this.enabledMediaSourceHolders.iterator();
        while (iterator.hasNext()) {
            ManagedSessionState holder = (ManagedSessionState)iterator.next();
            if (holder.pending.isEmpty()) {
                ServiceBundle s = (ServiceBundle)this.mediaSourceCallbacks.get(holder);
                if (s != null) {
                    s.signals.disableSource(s.serviceLocator);
                }

                iterator.remove();
            }
        }
    }

    public final void maybeReleaseChild(ManagedSessionState data) {
        // done is set only by removeRange, so a holder still in the list is never released here; a
        // removed, idle holder must have a bundle, or requireNonNull fails.
        if (data.done && data.pending.isEmpty()) {
            ServiceBundle s = (ServiceBundle)this.mediaSourceCallbacks.remove(data);
            Objects.requireNonNull(s);
            s.signals.removeSourceListener(s.serviceLocator);
            s.signals.removeListener(s.sessionState);
            s.signals.removeDrmListener(s.sessionState);
            this.enabledMediaSourceHolders.remove(data);
        }
    }

    public final void enableMediaSource(ManagedSessionState holder) {
        MaskingMediaSource childSource = holder.delegate;
        OwnerListener ownerListener = new OwnerListener(this);
        EventForwarder3 eventForwarder = new EventForwarder3(this, holder);
        // Each call creates a new OwnerListener and EventForwarder3; enabling the same holder
        // twice replaces its stored bundle.
        this.mediaSourceCallbacks.put(holder, new ServiceBundle(childSource, ownerListener, eventForwarder));
        // The forwarder is registered together with a Handler on the Looper that is current when
        // the source is enabled.
        Looper looper = MediaUtil.currentLooper();
        Handler handler = new Handler(looper, null);
        Objects.requireNonNull(childSource);
        ListenerDispatcher dispatcher = childSource.eventDispatcher;
        Objects.requireNonNull(dispatcher);
        dispatcher.listeners.add(new HandlerListener(handler, eventForwarder));
        looper = MediaUtil.currentLooper();
        new Handler(looper, null);
        ListenerState drmDispatcher = childSource.drmEventDispatcher;
        Objects.requireNonNull(drmDispatcher);
        drmDispatcher.listeners.add(new ListenerEntry(eventForwarder));
        // this.source is the listener given to prepareSource, passed down together with the owner
        // listener and the factory.
        childSource.prepareSource(ownerListener, this.source, this.mediaSourceFactory);
    }

    public final void removeRange(int i, int j) {
        // Walks from j-1 down to i so each removal leaves the indices still to visit unchanged;
        // removing indices 1 and 2 from five holders takes 2 first, then 1.
        for (int index = j - 1; index >= i; --index) {
            ManagedSessionState k = (ManagedSessionState)this.mediaSourceHolders.remove(index);
            this.mediaSourceByUid.remove(k.lock);
            // Every holder after the removed one shifts down by its window count.
            this.updateOffsets(index, -k.delegate.timeline.getWindowCount());
            // done marks the holder as out of the list. Before preparation nothing was enabled, so
            // nothing is released.
            k.done = true;
            if (this.prepared) {
                this.maybeReleaseChild(k);
            }
        }
    }

    public final int getSize() {
        return this.mediaSourceHolders.size();
    }

    public final boolean isPrepared() {
        return this.prepared;
    }
}
