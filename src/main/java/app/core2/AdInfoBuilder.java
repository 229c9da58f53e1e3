/*
 * Builder for AdInfo. Each setter calls ensureOwnCopy before writing into this.message through
 * AdInfo's static setters, then returns the builder so calls can be chained.
 */
package app.core2;

/** The builder of an AdInfo. */
public final class AdInfoBuilder extends MessageBuilder implements DescriptorSource {
    public AdInfoBuilder() {
        super(AdInfo.getDefaultInstance());
    }

    public final AdInfoBuilder setId(String id) {
        ensureOwnCopy();
        AdInfo.setAdvertisingId((AdInfo) this.message, id);
        return this;
    }

    public final AdInfoBuilder setLimit(long limit) {
        ensureOwnCopy();
        AdInfo.setLimit((AdInfo) this.message, limit);
        return this;
    }
}
