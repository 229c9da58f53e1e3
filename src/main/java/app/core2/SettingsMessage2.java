/*
 * Generated-style message type with two int fields and two nested message fields. Its default
 * instance is created and registered with ProtoBase during class loading. dynamicMethod supplies
 * the runtime with message info, new instances, a builder and the shared default.
 */
package app.core2;

import app.strings.StringTable;

public final class SettingsMessage2
    extends ProtoBase
    implements DescriptorSource {
  // Field names are looked up by name through the message info.
  private int zzd;
  private ProtoStatus2 zzf;
  private SmallMessage zzg;
  /**
   * Every new instance, the default one included, starts with zze at 1000 rather than zero.
   */
  private int zze = 1000;

  public static SettingsMessage2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(
      int method,
      Object arg1) {
    // Method 1 maps to case 0, method 3 to case 2 and so on; method 2 and values outside 1 to 6
    // return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        // NonZeroCodeValidator.INSTANCE sits among the decoded names, so the message info receives
        // it at that position alongside them.
        Object[] objects = new Object[] {
            StringTable.decode("", ""),
            StringTable.decode("", ""),
            NonZeroCodeValidator.INSTANCE,
            StringTable.decode("", ""),
            StringTable.decode("", ""),
        };
        return new MessageInfo(
            DEFAULT_INSTANCE, StringTable.decode("", ""), objects);
      case 3:
        return new SettingsMessage2();
      case 4:
        return new SettingsMessage2Builder();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  private static final SettingsMessage2 DEFAULT_INSTANCE;

  static {
    SettingsMessage2 defaultInstance = new SettingsMessage2();
    // Assigned before registration, so the default is never null once class loading completes.
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.register(
        SettingsMessage2.class, defaultInstance);
  }
}
