/*
 * Builder that starts from PrivacyMessage's default instance; both constructors pass that default
 * to MessageBuilder.
 */
package app.core2;

public final class SettingsMessage12 extends MessageBuilder implements DescriptorSource {
    public SettingsMessage12(CollectionUtil marker) {
        super(PrivacyMessage.getDefaultInstance());
    }

    public SettingsMessage12() {
        super(PrivacyMessage.getDefaultInstance());
    }
}
