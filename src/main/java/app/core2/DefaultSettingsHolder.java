/*
 * A message builder that always starts from a copy of ProfileMessage's default instance.
 */
package app.core2;

public final class DefaultSettingsHolder extends MessageBuilder implements DescriptorSource {
    public DefaultSettingsHolder() {
        super(ProfileMessage.getDefaultInstanceCopy());
    }

    /**
     * The Assertions argument is ignored, so this behaves the same as the no-argument constructor.
     */
    public DefaultSettingsHolder(Assertions assertions) {
        super(ProfileMessage.getDefaultInstanceCopy());
    }
}
