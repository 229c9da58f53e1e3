/*
 * Message builder seeded with BooleanIntMessage's default instance by both constructors; the
 * ConfigHolder argument does not change the result.
 */
package app.core2;

public final class FallbackProviderModule extends MessageBuilder implements DescriptorSource {
    public FallbackProviderModule(ConfigHolder configHolder) {
        super(BooleanIntMessage.getDefaultInstance());
    }

    public FallbackProviderModule() {
        super(BooleanIntMessage.getDefaultInstance());
    }
}
