/*
 * Both constructors start the builder from ProtoRequestConfig's default instance, so a new builder
 * holds that message's default field values.
 */
package app.core2;

/** The builder of ProtoRequestConfig messages. */
public final class RequestConfigBuilder extends MessageBuilder implements DescriptorSource {
    public RequestConfigBuilder() {
        super(ProtoRequestConfig.getDefaultInstance());
    }

    public RequestConfigBuilder(BuilderToken token) {
        super(ProtoRequestConfig.getDefaultInstance());
    }
}
