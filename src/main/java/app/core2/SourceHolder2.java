/*
 * Provider that returns the SourceHandle given at construction on every get call.
 */
package app.core2;

public final class SourceHolder2 implements Provider3 {
    public final SourceHandle source;

    public SourceHolder2(SourceHandle source) { this.source = source; }

    @Override
    public final SourceHandle get() {
        return this.source;
    }
}
