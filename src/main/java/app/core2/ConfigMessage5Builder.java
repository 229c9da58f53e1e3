/*
 * Builder over ConfigMessage5's default instance; prepare runs copyOnWrite before markActive
 * changes the held message.
 */
package app.core2;

/** The builder of ConfigMessage5. */
public final class ConfigMessage5Builder extends MessageBuilder implements DescriptorSource {
    public ConfigMessage5Builder(ConstructorMarker marker) {
        super(ConfigMessage5.getDefaultInstance());
    }

    public final void prepare() {
        copyOnWrite();
        ConfigMessage5.markActive((ConfigMessage5) message);
    }
}
