/*
 * Message builder preset with the default ClientStats instance. Both constructors start from that
 * same default, and the tag is not used.
 */
package app.core2;

public final class DefaultConfigProvider extends MessageBuilder implements DescriptorSource {
    public DefaultConfigProvider() {
        super(ClientStats.getDefaultInstance());
    }

    public DefaultConfigProvider(ConstructorTag tag) {
        super(ClientStats.getDefaultInstance());
    }
}
