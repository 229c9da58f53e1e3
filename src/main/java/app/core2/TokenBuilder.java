/*
 * Builds a Token whose only settable field is its config.
 */
package app.core2;

/** The builder of Token. */
public final class TokenBuilder extends MessageBuilder implements DescriptorSource {
    public TokenBuilder() {
        super(Token.getDefaultInstance());
    }

    public final TokenBuilder setConfig(ConfigMessage5Builder config) {
        ensureOwnCopy();
        Token.setConfig((Token) message, (ConfigMessage5) config.build());
        return this;
    }
}
