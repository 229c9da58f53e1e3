/*
 * A message builder seeded with the default ProtoConfig instance; both constructors start from
 * that same default.
 */
package app.core2;

public final class AppSettings extends MessageBuilder implements DescriptorSource {
    public AppSettings(ConfigSource configSource) {
        super(ProtoConfig.getDefaultInstance());
    }

    public AppSettings() {
        super(ProtoConfig.getDefaultInstance());
    }
}
