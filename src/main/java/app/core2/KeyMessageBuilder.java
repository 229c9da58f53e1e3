/*
 * A message builder that always starts from KeyMessage's default instance.
 */
package app.core2;

public final class KeyMessageBuilder extends MessageBuilder {
    public KeyMessageBuilder() {
        super(KeyMessage.getDefaultInstance());
    }
}
