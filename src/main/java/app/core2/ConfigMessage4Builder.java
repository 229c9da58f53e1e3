package app.core2;

/** The builder of a ConfigMessage4. */
public class ConfigMessage4Builder extends MessageBuilder implements DescriptorSource {
    public ConfigMessage4Builder(Object unused) {
        super(ConfigMessage4.getDefaultInstance());
    }
}
