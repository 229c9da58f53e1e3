/*
 * Starts a message builder from a new SettingsMessage5 builder; both constructors build the same
 * state.
 */
package app.core2;

public final class DefaultSettingsProto extends MessageBuilder implements DescriptorSource
{
    public DefaultSettingsProto() {
        super(SettingsMessage5.newBuilder());
    }
    
    public DefaultSettingsProto(final ConfigSource configSource) {
        super(SettingsMessage5.newBuilder());
    }
}
