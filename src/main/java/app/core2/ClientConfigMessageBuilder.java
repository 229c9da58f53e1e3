/*
 * Message builder that starts from ClientConfigMessage's shared default instance as its prototype.
 */
package app.core2;

/** Builds a {@link ClientConfigMessage}. */
public final class ClientConfigMessageBuilder extends MessageBuilder {
    public ClientConfigMessageBuilder(ConstructorMarker tag) {
        super(ClientConfigMessage.getDefaultInstance());
    }
}
