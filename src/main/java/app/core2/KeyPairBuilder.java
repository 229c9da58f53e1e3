/*
 * Ignores its tag; always starts from KeyPairMessage's default instance.
 */
package app.core2;

/** Builds a {@link KeyPairMessage}. */
public final class KeyPairBuilder extends MessageBuilder {
    public KeyPairBuilder(ConstructorTag tag) {
        super(KeyPairMessage.getDefaultInstance());
    }
}
