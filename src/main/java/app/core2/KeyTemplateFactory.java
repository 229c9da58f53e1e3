/*
 * Message builder that starts from the ProtoSettings default instance; its marker argument is
 * ignored.
 */
package app.core2;

public final class KeyTemplateFactory extends MessageBuilder implements DescriptorSource {
    public KeyTemplateFactory(BuilderMarker marker) {
        super(ProtoSettings.getDefaultInstance());
    }
}
