/*
 * Supplies a value chosen by kind: 0 wraps the merged set in a ClickListenerSet, 1 wraps the
 * default background executor, and any other kind returns the Holder's stored value.
 */
package app.core2;

import java.util.Set;

public final class SupplierAdapter2 implements Provider3 {
    public final int kind;
    public final Object source;

    /**
     * source must match kind: a SetMerger for 0, unused for 1, and a Holder otherwise.
     */
    public SupplierAdapter2(Object source, int kind) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 0: {
                Set set = ((SetMerger) this.source).get();
                return new ClickListenerSet(set);
            }
            case 1: {
                ListeningExecutorService executor = BackgroundExecutors.DEFAULT;
                CodecUtil.checkNotNull(executor);
                return new ExecutorHolder2(executor);
            }
            default:
                return ((Holder) this.source).value;
        }
    }
}
