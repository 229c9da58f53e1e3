/*
 * Minimal protocol-buffer style message with a string field that defaults to empty and a binary
 * field that defaults to BinaryValue.EMPTY. It is backed by a shared default instance registered
 * when the class loads.
 */
package app.core2;

public final class ProtoString
    extends ProtoBase
    implements DescriptorSource {

  private static final ProtoString DEFAULT_INSTANCE = new ProtoString();
  // Field names are resolved reflectively from the message info.
  private int zzd;
  private String zze = "";
  private BinaryValue zzf = BinaryValue.EMPTY;

  static {
    ProtoBase.registerDefaultInstance(
        ProtoString.class, DEFAULT_INSTANCE);
  }

  public static ProtoString getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dispatchMethod(int method, Object arg) {
    // Codes map as in the other messages: 1 gives byte 1, 2 null, 3 a three-entry MessageInfo, 4 a
    // new message, 5 a ProtoStringBuilder and 6 the shared default.
    switch (method - 1) {
      default: {
        return null;
      }
      case 4: {
        return new ProtoStringBuilder(null);
      }
      case 5: {
        return ProtoString.DEFAULT_INSTANCE;
      }
      case 3: {
        return new ProtoString();
      }
      case 2: {
        Object[] objects = {StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", "")};
        ProtoString instance = ProtoString.DEFAULT_INSTANCE;
        String info = StringTable.MessageBuilder.decode("", "");
        return new MessageInfo(instance, info, objects);
      }
      case 1: {
        return null;
      }
      case 0: {
        return (byte)
            1;
      }
    }
  }
}
