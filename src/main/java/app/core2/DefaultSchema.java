/*
 * Builder bound to the SettingsMessage11 default instance; both constructors do the same and never
 * read the tag.
 */
package app.core2;

public final class DefaultSchema extends MessageBuilder implements DescriptorSource {
    public DefaultSchema() {
        super(SettingsMessage11.getDefaultInstance());
    }

    public DefaultSchema(BuilderTag tag) {
        super(SettingsMessage11.getDefaultInstance());
    }
}
