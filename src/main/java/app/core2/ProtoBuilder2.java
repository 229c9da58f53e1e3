package app.core2;

public final class ProtoBuilder2
    extends ProtoBuilder
    implements DescriptorSource {

  public ProtoBuilder2(BuilderToken token) {
    super(ProtoFlags.getDefaultInstance());
  }

  public ProtoBuilder2() {
    super(ProtoFlags.getDefaultInstance());
  }
}
