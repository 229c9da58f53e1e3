/*
 * Holds what a ListenerRegistryBuilder gathered. The constructor takes over the builder's owner
 * and its fourteen set references into final fields, one set per event kind, so this object can't
 * be pointed at other sets later.
 */
package app.core2;

import java.util.Set;

/** The listener registrations of one ad load as its ListenerRegistryBuilder gathered them, one set per event kind. */
public final class ListenerSets {
    /**
     * Taken from the builder as it stands; nothing here checks it for null.
     */
    public final Acceptor owner;
    public final Set requestListeners;
    public final Set resultListeners;
    public final Set startListeners;
    public final Set finishListeners;
    public final Set errorListeners;
    public final Set timeoutListeners;
    public final Set eventListeners;
    public final Set stateListeners;
    public final Set dataListeners;
    public final Set cancelListeners;
    public final Set progressListeners;
    public final Set reserveListeners;
    public final Set completionListeners;
    public final Set closeListeners;

    /**
     * The sets are shared, not copied. Adding to one of the builder's sets after this constructor
     * runs changes what this object holds as well.
     */
    public ListenerSets(ListenerRegistryBuilder builder) {
        this.owner = builder.owner;
        this.requestListeners = builder.requestListeners;
        this.resultListeners = builder.resultListeners;
        this.startListeners = builder.startListeners;
        this.finishListeners = builder.finishListeners;
        this.errorListeners = builder.errorListeners;
        this.timeoutListeners = builder.timeoutListeners;
        this.eventListeners = builder.eventListeners;
        this.stateListeners = builder.stateListeners;
        this.dataListeners = builder.dataListeners;
        this.cancelListeners = builder.cancelListeners;
        this.progressListeners = builder.progressListeners;
        this.reserveListeners = builder.reserveListeners;
        this.completionListeners = builder.completionListeners;
        this.closeListeners = builder.closeListeners;
    }
}
