/*
 * Builds a new EventLogger on every get call from five suppliers, so nothing is cached between
 * calls. The queue, sender and format come from plain get calls. The session and result suppliers
 * are cast to SessionProvider and ResultSupplier3 and read through their own getters.
 */
package app.core2;

public final class CompositeFactory implements Provider3 {
    public final Supplier queueSupplier;
    public final Supplier senderSupplier;
    public final Supplier sessionSupplier;
    public final Supplier resultSupplier;
    public final Supplier formatSupplier;

    public CompositeFactory(Supplier supplier, Supplier supplier2, Supplier supplier3, Supplier supplier4, Supplier supplier5) {
        this.queueSupplier = supplier;
        this.senderSupplier = supplier2;
        this.sessionSupplier = supplier3;
        this.resultSupplier = supplier4;
        this.formatSupplier = supplier5;
    }

    @Override
    public final Object get() {
        OfflinePingStore queue = (OfflinePingStore) this.queueSupplier.get();
        FrameSender sender = (FrameSender) this.senderSupplier.get();
        // This cast assumes the third constructor argument implements SessionProvider; any other
        // supplier type throws ClassCastException here rather than at construction.
        RemoteConfig2 session = ((SessionProvider) this.sessionSupplier).getSession();
        ResponseParser3 result = ((ResultSupplier3) this.resultSupplier).getResult();
        AdFormat format = (AdFormat) this.formatSupplier.get();
        return new EventLogger(queue, sender, session, result, format);
    }
}
