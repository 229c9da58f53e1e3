/*
 * Message builder whose starting message is the ConfigMessage3 default instance.
 */
package app.core2;

public final class KeyedBuilder extends MessageBuilder implements DescriptorSource {

    public KeyedBuilder(final ConfigParams configParams) {
        super(ConfigMessage3.getDefaultInstance());
    }
}
