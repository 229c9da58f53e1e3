package app.core2;

/** What a ProtoMessage and its builders both answer. */
public interface ProtoMessageOrBuilder extends DescriptorSource {
}
