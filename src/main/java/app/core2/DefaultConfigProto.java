/*
 * Starts a message builder from the default ConfigMessage instance; both constructors produce the
 * same builder.
 */
package app.core2;

public final class DefaultConfigProto extends MessageBuilder implements DescriptorSource
{
    public DefaultConfigProto() {
        super(ConfigMessage.getDefaultInstance());
    }
    
    public DefaultConfigProto(final PackageResolver packageResolver) {
        super(ConfigMessage.getDefaultInstance());
    }
}
