/*
 * Builder for OptionsMessage; both constructors start it from the message's default instance.
 */
package app.core2;

public final class DefaultOptions2 extends MessageBuilder implements DescriptorSource {
    public DefaultOptions2() {
        super(OptionsMessage.getDefaultInstance());
    }

    public DefaultOptions2(PackageResolver packageResolver) {
        super(OptionsMessage.getDefaultInstance());
    }
}
