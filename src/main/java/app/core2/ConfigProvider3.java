/*
 * Exposes the EventPair stored in an AdsContainer's payload. get and getHolderValue do the same
 * thing: each reads the field again on every call, so a later change to the payload shows up.
 */
package app.core2;

public final class ConfigProvider3 implements Provider3 {
    public final AdsContainer holder;

    public ConfigProvider3(AdsContainer adsContainer) {
        this.holder = adsContainer;
    }

    @Override
    public final Object get() {
        EventPair eventPair = (EventPair) this.holder.payload;
        // A null payload fails here instead of being returned. A payload of another type has
        // already failed at the cast above.
        Assertions.checkNotNull(eventPair);
        return eventPair;
    }

    public final EventPair getHolderValue() {
        EventPair eventPair = (EventPair) this.holder.payload;
        Assertions.checkNotNull(eventPair);
        return eventPair;
    }
}
