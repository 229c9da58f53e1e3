package app.core2;

/** The builder of an AdRequestProto. */
public class AdRequestProtoBuilder extends MessageBuilder implements DescriptorSource {
    public AdRequestProtoBuilder(Object unused) {
        super(AdRequestProto.getDefaultInstance());
    }
}
