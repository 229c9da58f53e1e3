/*
 * Message builder seeded with a default TemplateMessage or, in the second constructor, a default
 * SecondaryMessage.
 */
package app.core2;

public final class KeyTemplateHolder extends MessageBuilderBase implements MessageView {

    public KeyTemplateHolder() {
        super(TemplateMessage.defaultInstance());
    }

    public KeyTemplateHolder(KeyProviderSource providerSource) {
        super(SecondaryMessage.defaultInstance());
    }
}
