/*
 * Protobuf-lite style message with an int field and one string field that defaults to empty, whose
 * default instance is registered with ProtoBase when the class loads. dynamicMethod answers the
 * runtime's requests by numeric code.
 */
package app.core2;

public final class StringFieldMessage extends ProtoBase implements DescriptorSource {
  // Field names are looked up reflectively through the message schema info.
  private int zzd;
  private String zze = "";
  private static final StringFieldMessage DEFAULT_INSTANCE = new StringFieldMessage();

  static {
    // The registration runs in the static initialiser, so the default is registered before any
    // other use of the class.
    ProtoBase.registerDefault(StringFieldMessage.class, DEFAULT_INSTANCE);
  }

  @Override
  public final Object dynamicMethod(int method, Object arg1) {
    // The code is shifted down by one, so codes 1 to 6 map to cases 0 to 5 and any other code
    // returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2: {
        // The schema is built from the default instance and decoded strings, so field layout
        // changes must be made in those strings.
        Object[] info = new Object[] {StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "")};
        MessageInfo messageInfo = new MessageInfo(DEFAULT_INSTANCE, StringTable.MessageBuilder.decode("", ""), info);
        return messageInfo;
      }
      case 3:
        // Code 4 returns a new empty message, code 5 a FallbackRequest built with null, and code 6
        // the shared default.
        return new StringFieldMessage();
      case 4:
        return new FallbackRequest(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  public static StringFieldMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
