/*
 * Starts each StreamConfig build from StreamConfig's shared default instance.
 */
package app.core2;

/** The builder of StreamConfig. */
public final class StreamConfigBuilder extends MessageBuilder implements DescriptorSource {
    public StreamConfigBuilder() {
        super(StreamConfig.getDefaultInstance());
    }
}
