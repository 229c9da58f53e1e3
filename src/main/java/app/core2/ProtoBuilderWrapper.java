/*
 * Message builder over the default ProtoFactory instance; the constructor argument is ignored.
 */
package app.core2;

public final class ProtoBuilderWrapper extends MessageBuilder implements DescriptorSource {

    public ProtoBuilderWrapper(ObjectUtils ignored) {
        super(ProtoFactory.defaultInstance());
    }
}
