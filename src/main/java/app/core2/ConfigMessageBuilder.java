/*
 * Builder for ConfigMessage6; both constructors start from its default instance, and the resolver
 * argument is not stored.
 */
package app.core2;

public final class ConfigMessageBuilder extends MessageBuilder implements LiteMessage {
    public ConfigMessageBuilder() {
        super(ConfigMessage6.getDefaultInstance());
    }

    public ConfigMessageBuilder(PackageResolver resolver) {
        super(ConfigMessage6.getDefaultInstance());
    }
}
