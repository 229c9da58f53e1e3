/*
 * Protocol-buffer style message. Static setters store a field and also set a bit in zzd, and
 * getters fall back to default instances when a field is unset. A single shared DEFAULT_INSTANCE
 * is registered with ProtoBase when the class loads. dispatchMethod answers requests for
 * instances, builders and the field layout.
 */
package app.core2;

public final class ProtoConfig3
    extends ProtoBase
    implements DescriptorSource {

  private static final ProtoConfig3 DEFAULT_INSTANCE = new ProtoConfig3();
  // Field names are resolved reflectively from the message info.
  private int zzd;
  private int zze;
  private ProtoConfig zzg;
  private SettingsMessage5 zzh;
  private SettingsMessage10 zzj;
  private RequestConfig2 zzk;
  private AdIdMessage zzl;
  private ProtoQuota zzm;
  private ProtoSettings zzn;
  private int zzf = 1000;
  private MutableListContract zzi = EmptyProtoList.EMPTY;
  /**
   * Field initializers run in order, so zzo starts as the same shared empty list already assigned
   * to zzi.
   */
  private MutableListContract zzo = zzi;

  static {
    ProtoBase.registerDefaultInstance(
        ProtoConfig3.class, DEFAULT_INSTANCE);
  }

  public static ProtoConfig3 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final SettingsMessage5 getHeader() {
    SettingsMessage5 header = this.zzh;
    return header == null ? SettingsMessage5.getDefaultInstance() : header;
  }

  @Override
  public final Object dispatchMethod(int method, Object arg) {
    // The code is shifted down by one. Code 1 gives byte 1, 2 gives null, 3 the MessageInfo, 4 a
    // new empty message, 5 a ProtoConfig3Builder and 6 the shared default; any other code gives
    // null.
    switch (method - 1) {
      default: {
        return null;
      }
      case 4: {
        return new ProtoConfig3Builder(null);
      }
      case 5: {
        return ProtoConfig3.DEFAULT_INSTANCE;
      }
      case 3: {
        return new ProtoConfig3();
      }
      case 2: {
        // Sixteen entries that mix decoded strings with LogLevelVerifier, NonZeroCodeValidator and
        // the ConfigEntry and QuotaEntry classes. MessageInfo receives them by position, together
        // with the info string.
        Object[] objects = new Object[16];
        objects[0] = StringTable.MessageBuilder.decode("", "");
        objects[1] = StringTable.MessageBuilder.decode("", "");
        LogLevel level = LogLevel.DEFAULT_LEVEL;
        objects[2] = LogLevelVerifier.INSTANCE;
        objects[3] = StringTable.MessageBuilder.decode("", "");
        objects[4] = NonZeroCodeValidator.INSTANCE;
        objects[5] = StringTable.MessageBuilder.decode("", "");
        objects[6] = StringTable.MessageBuilder.decode("", "");
        objects[7] = StringTable.MessageBuilder.decode("", "");
        objects[8] = ConfigEntry.class;
        objects[9] = StringTable.MessageBuilder.decode("", "");
        objects[10] = StringTable.MessageBuilder.decode("", "");
        objects[11] = StringTable.MessageBuilder.decode("", "");
        objects[12] = StringTable.MessageBuilder.decode("", "");
        objects[13] = StringTable.MessageBuilder.decode("", "");
        objects[14] = StringTable.MessageBuilder.decode("", "");
        objects[15] = QuotaEntry.class;
        ProtoConfig3 instance = ProtoConfig3.DEFAULT_INSTANCE;
        String info = StringTable.MessageBuilder.decode("", "");
        return new MessageInfo(instance, info, objects);
      }
      case 1: {
        return null;
      }
      case 0: {
        return (byte) 1;
      }
    }
  }

  public static void setHeader(ProtoConfig3 config, SettingsMessage5 header) {
    // Bit 8 in zzd marks the header as set. A null header still sets the bit, while getHeader then
    // returns the default.
    config.zzh = header;
    config.zzd |= 8;
  }

  public static ProtoConfig3 getDefaultInstance2() {
    return DEFAULT_INSTANCE;
  }

  public static void setLevel(ProtoConfig3 config, LogLevel level) {
    // Only the level's number is stored, and bit 1 is set in zzd.
    config.zze = level.number;
    config.zzd |= 1;
  }
}
