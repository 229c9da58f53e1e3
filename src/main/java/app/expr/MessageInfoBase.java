package app.expr;

public abstract class MessageInfoBase extends GeneratedMessage implements UnknownFieldsHolder {

  public ExtensionFields messageInfo;

  public MessageInfoBase() {
    int version = ExtensionFields.version;
    // Construction always fails.
    throw null;
  }
}
