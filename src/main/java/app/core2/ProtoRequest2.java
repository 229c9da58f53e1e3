/*
 * Protocol-buffer style request message built through static setters. Each setter stores a field
 * and ORs its own presence bit into zzd: 2 for the name, 0x20 settings, 0x100 config, 0x200 device
 * info, 0x400 flags and 0x800 token. Getters substitute default instances for unset message
 * fields. The repeated zzj list stays the shared empty list until addAllItems first copies it.
 * newBuilder casts createBuilder's result to ConfigBuilder, the type dispatchMethod creates for
 * code 5.
 */
package app.core2;

import java.util.Objects;

public final class ProtoRequest2
    extends ProtoBase
    implements DescriptorSource {

  private static final ProtoRequest2 DEFAULT_INSTANCE = new ProtoRequest2();
  // Field names are resolved reflectively from the message info.
  private int zzd;
  private int zze;
  private int zzg;
  private ProtoFlags zzi;
  private SettingsMessage6 zzk;
  private ConfigMessage3 zzl;
  private DeviceFormat zzm;
  private ProtoConfig3 zzn;
  private DeviceInfo2 zzo;
  private BooleanIntMessage zzp;
  private Token zzq;
  private String zzf = "";
  private int zzh = 1000;
  private MutableListContract zzj = EmptyProtoList.EMPTY;

  static {
    ProtoBase.registerDefaultInstance(
        ProtoRequest2.class, DEFAULT_INSTANCE);
  }

  public static void addAllItems(ProtoRequest2 request, Iterable values) {
    // The shared empty list is immutable, so it is replaced by a mutable copy before anything is
    // added, and later calls append to that copy. Example: two calls with two values each leave
    // four items.
    if (!request.zzj.isMutable()) {
      request.zzj = ProtoBase.mutableCopy(request.zzj);
    }
    MessageSupport.addAll(
        values, request.zzj);
  }

  public static void clearItems(ProtoRequest2 request) {
    // This points back at the shared empty list instead of clearing in place, so the next add
    // copies again; the zzd bits are left untouched.
    request.zzj = EmptyProtoList.EMPTY;
  }

  @Override
  public final Object dispatchMethod(int method, Object arg) {
    // Same code mapping as the other messages: 1 gives byte 1, 2 null, 3 the MessageInfo, 4 a new
    // message, 5 a ConfigBuilder and 6 the shared default.
    switch (method - 1) {
      default: {
        return null;
      }
      case 4: {
        return new ConfigBuilder(null);
      }
      case 5: {
        return ProtoRequest2.DEFAULT_INSTANCE;
      }
      case 3: {
        return new ProtoRequest2();
      }
      case 2: {
        Object[] objects = {StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), NonZeroCodeValidator.INSTANCE, StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", ""),
            StringTable.MessageBuilder.decode("", ""), StringTable.MessageBuilder.decode("", "")};
        ProtoRequest2 instance = ProtoRequest2.DEFAULT_INSTANCE;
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

  public static void setName(ProtoRequest2 request, String name) {
    // Name, device info and token reject null with NullPointerException before any state changes.
    // Settings, config and flags accept null and still set their bit.
    Objects.requireNonNull(name);
    request.zzd |= 2;
    request.zzf = name;
  }

  public static void setSettings(ProtoRequest2 request, SettingsMessage6 settings) {
    request.zzk = settings;
    request.zzd |= 0x20;
  }

  public final String getName() {
    return this.zzf;
  }

  public static void setConfig(ProtoRequest2 request, ProtoConfig3 config) {
    request.zzn = config;
    request.zzd |= 0x100;
  }

  public static ProtoRequest2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public final ProtoConfig3 getConfig() {
    ProtoConfig3 config = this.zzn;
    // An unset or null config reads as ProtoConfig3's default instance, so callers never get null
    // here.
    return config == null ? ProtoConfig3.getDefaultInstance2() : config;
  }

  public static void setDeviceInfo(ProtoRequest2 request, DeviceInfo2 deviceInfo) {
    Objects.requireNonNull(deviceInfo);
    request.zzo = deviceInfo;
    request.zzd |= 0x200;
  }

  public static void setBooleanFlags(ProtoRequest2 request, BooleanIntMessage flags) {
    request.zzp = flags;
    request.zzd |= 0x400;
  }

  public static void setToken(ProtoRequest2 request, Token token) {
    Objects.requireNonNull(token);
    request.zzq = token;
    request.zzd |= 0x800;
  }

  public static ConfigBuilder newBuilder() {
    return (ConfigBuilder)
        DEFAULT_INSTANCE.createBuilder();
  }

  public final SettingsMessage6 getSettings() {
    SettingsMessage6 settings = this.zzk;
    return settings == null ? SettingsMessage6.getDefaultInstance() : settings;
  }
}
