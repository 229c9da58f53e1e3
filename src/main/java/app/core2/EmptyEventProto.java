/*
 * Builder whose constructor starts from the SettingsMessage2 default instance.
 */
package app.core2;

public final class EmptyEventProto extends MessageBuilder implements DescriptorSource {

    public EmptyEventProto() {
        super(SettingsMessage2.getDefaultInstance());
    }
}
