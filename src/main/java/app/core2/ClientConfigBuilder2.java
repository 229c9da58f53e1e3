/*
 * Message builder whose starting prototype is ClientConfig's shared default instance.
 */
package app.core2;

/** Builds a {@link ClientConfig}. */
public final class ClientConfigBuilder2 extends MessageBuilder {
    public ClientConfigBuilder2(ConstructorTag tag) {
        super(ClientConfig.getDefaultInstance());
    }
}
