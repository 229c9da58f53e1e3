/*
 * Builder that starts from the default ProtoSettings3 instance; the tag passed to the second
 * constructor is not used.
 */
package app.core2;

public final class DefaultProtoMessage3 extends MessageBuilder implements DescriptorSource {
  public DefaultProtoMessage3() {
    super(ProtoSettings3.getDefaultInstance());
  }

  public DefaultProtoMessage3(ProtoTag tag) {
    super(ProtoSettings3.getDefaultInstance());
  }
}
