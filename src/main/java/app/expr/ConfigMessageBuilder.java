/*
 * Starts a builder from ConfigMessage3's default instance; the ConstructorMarker argument is
 * ignored.
 */
package app.expr;

/** Builds a ConfigMessage3. */
public final class ConfigMessageBuilder extends MessageBuilder implements UnknownFieldsHolder {
    public ConfigMessageBuilder() {
        super(ConfigMessage3.getDefaultInstance());
    }

    public ConfigMessageBuilder(ConstructorMarker marker) {
        super(ConfigMessage3.getDefaultInstance());
    }
}
