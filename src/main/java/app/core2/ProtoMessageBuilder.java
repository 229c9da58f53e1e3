package app.core2;

public final class ProtoMessageBuilder
    extends MessageBuilder implements DescriptorSource {
  public ProtoMessageBuilder() {
    super(OptionsMessage.getDefaultInstance());
  }

  public ProtoMessageBuilder(PackageResolver resolver) {
    super(OptionsMessage.getDefaultInstance());
  }

  public final ProtoMessageBuilder clearOptions() {
    copyOnWrite();
    OptionsMessage.clearFields((OptionsMessage) message);
    return this;
  }
}
