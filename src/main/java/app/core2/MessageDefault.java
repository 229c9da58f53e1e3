/*
 * Generated-style message type with two int fields and two byte-string fields. Its single default
 * instance is registered with ProtoBase when the class loads. The runtime reaches its behaviour
 * through dynamicMethod, which returns the message info describing the fields, new instances, a
 * builder or the shared default.
 */
package app.core2;

import app.strings.StringTable;

public final class MessageDefault
    extends ProtoBase
    implements DescriptorSource {
  // Field names are looked up by name through the message info.
  private int zzd;
  private int zze;
  private BinaryValue zzf = BinaryValue.EMPTY;
  /**
   * Field initializers run in order, so zzg starts as the same EMPTY value already in zzf.
   */
  private BinaryValue zzg = zzf;

  public static MessageDefault getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg1) {
    // Shifting by one maps method 1 to case 0 and method 3 to case 2. Method 2, and anything below
    // 1 or above 6, falls to default and returns null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = new Object[] {
            StringTable.decode("", ""),
            StringTable.decode("", ""),
            StringTable.decode("", ""),
            StringTable.decode("", ""),
        };
        return new MessageInfo(
            DEFAULT_INSTANCE, StringTable.decode("", ""), objects);
      case 3:
        return new MessageDefault();
      case 4:
        return new MessageDefaultBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private static final MessageDefault DEFAULT_INSTANCE;

  static {
    MessageDefault defaultInstance = new MessageDefault();
    // Assigned before registration, so DEFAULT_INSTANCE is never null once class loading has
    // finished.
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.register(
        MessageDefault.class, defaultInstance);
  }
}
