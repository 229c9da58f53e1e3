package app.core2;

/**
 * Provides either a holder's value or a wrapper around a supplied reporter, depending on the kind.
 */
public final class SupplierAdapter3 implements Provider3 {
    private final int kind;
    private final Object source;

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0 -> {
                return ((ValueHolder) this.source).getValue();
            } default -> {
                StatsReporter reporter = (StatsReporter) ((Supplier) this.source).get();
                return new AdFormat(reporter);
            }
        }
    }


    public SupplierAdapter3(Object source, int type) {
        this.kind = type;

        this.source = source;
    }

}
