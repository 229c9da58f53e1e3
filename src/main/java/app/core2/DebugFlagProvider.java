/*
 * Reads the enabled flag from the RequestParcel held as the consumer's target each time get()
 * runs, so it returns the parcel's current value. The target must be a RequestParcel or the cast
 * fails.
 */
package app.core2;

public final class DebugFlagProvider implements Provider3 {
    public final IndexedConsumer source;

    public DebugFlagProvider(IndexedConsumer indexedConsumer) {
        this.source = indexedConsumer;
    }

    @Override
    public final Boolean get() {
        return ((RequestParcel) this.source.target).enabled;
    }
}
