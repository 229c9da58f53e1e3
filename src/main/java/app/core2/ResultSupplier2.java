/*
 * Asks its provider afresh on every get. Kind 0 wraps the tracker in a ListenerRegistration on the
 * default background executor. Any other kind returns the click handler after passing it through
 * CodecUtil.checkNotNull.
 */
package app.core2;

public final class ResultSupplier2 implements Supplier2 {
    public final int kind;
    public final Object extra;
    public final Provider2 source;

    public ResultSupplier2(Object extraValue, Provider2 provider, int kindCode) {
        this.kind = kindCode;
        this.extra = extraValue;
        this.source = provider;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AdTracker tracker = (AdTracker) this.source.get();
                return new ListenerRegistration(tracker, BackgroundExecutors.DEFAULT);
            default:
                AdClickHandler2 clickHandler = (AdClickHandler2) this.source.get();
                CodecUtil.checkNotNull(clickHandler);
                return clickHandler;
        }
    }
}
