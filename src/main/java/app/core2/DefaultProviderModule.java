/*
 * Message builder seeded with FlagMessage's default instance, or with SettingsProto's default when
 * constructed with a PackageResolver, which it does not keep.
 */
package app.core2;

public final class DefaultProviderModule extends MessageBuilder implements DescriptorSource {
    public DefaultProviderModule() {
        super(FlagMessage.getDefaultInstance());
    }

    public DefaultProviderModule(PackageResolver packageResolver) {
        super(SettingsProto.getDefaultInstance());
    }
}
