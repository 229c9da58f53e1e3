/*
 * Each get fetches the AdTracker from the supplier, reads the name of its details, and returns it
 * after checkNotNull.
 */
package app.core2;

public final class VersionProvider implements Provider3 {
    public final Supplier provider;

    public VersionProvider(Supplier supplier) {
        this.provider = supplier;
    }

    @Override
    public final String get() {
        String version = ((AdTracker) this.provider.get()).details.name();
        CodecUtil.checkNotNull(version);
        return version;
    }
}
