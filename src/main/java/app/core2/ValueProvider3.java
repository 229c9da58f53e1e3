/*
 * Provider that takes a ClickSignalReporter from the wrapped supplier on each call and checks it
 * is not null before returning it.
 */
package app.core2;

public final class ValueProvider3 implements Provider3 {
    public final Supplier provider;

    public ValueProvider3(Supplier provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        ClickSignalReporter reporter = (ClickSignalReporter) this.provider.get();
        CodecUtil.checkNotNull(reporter);
        return reporter;
    }
}
