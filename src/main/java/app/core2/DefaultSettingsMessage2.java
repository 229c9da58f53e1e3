/*
 * Builds on the RequestProto default instance; both constructors pass that same instance to
 * MessageBuilder.
 */
package app.core2;

public final class DefaultSettingsMessage2 extends MessageBuilder implements DescriptorSource {

    public DefaultSettingsMessage2() {
        super(RequestProto.getDefaultInstance());
    }

    public DefaultSettingsMessage2(PackageResolver resolver) {
        super(RequestProto.getDefaultInstance());
    }
}
