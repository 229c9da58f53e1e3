/*
 * Builder for ProtoMessage; both constructors start from the default instance, and clearOptions
 * clears the message's flags.
 */
package app.core2;

public final class ProtoMessageBuilder
    extends MessageBuilder implements DescriptorSource {
  public ProtoMessageBuilder() {
    super(ProtoMessage.getDefaultInstance());
  }

  public ProtoMessageBuilder(PackageResolver resolver) {
    super(ProtoMessage.getDefaultInstance());
  }

  public final ProtoMessageBuilder clearOptions() {
    // copyOnWrite is called before the flags are cleared, so the change lands on the message this
    // builder is editing.
    copyOnWrite();
    ProtoMessage.clearFlags((ProtoMessage) message);
    return this;
  }
}
