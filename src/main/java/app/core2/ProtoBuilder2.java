/*
 * Builder seeded with the ProtoFlags default instance; the token constructor ignores its argument.
 */
package app.core2;

public final class ProtoBuilder2
    extends MessageBuilder
    implements DescriptorSource {

  public ProtoBuilder2(BuilderToken token) {
    super(ProtoFlags.getDefaultInstance());
  }

  public ProtoBuilder2() {
    super(ProtoFlags.getDefaultInstance());
  }
}
