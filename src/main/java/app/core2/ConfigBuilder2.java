/*
 * Message builder whose starting message is the ConfigMessage default instance.
 */
package app.core2;

public final class ConfigBuilder2 extends MessageBuilder implements DescriptorSource {
    public ConfigBuilder2() {
        super(ConfigMessage.getDefaultInstance());
    }
}
