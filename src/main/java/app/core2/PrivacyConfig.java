/*
 * Protocol message holding a nested SettingsMessage7, a BinaryValue payload and an int flags
 * field. One default instance is created and registered in the static initializer; parsing,
 * newBuilder and the default accessors all start from it. Fields change only through the static
 * setters, which take the target instance explicitly.
 */
package app.core2;

import app.text.TextResolver;
import java.util.Objects;

public final class PrivacyConfig extends ProtoBase implements DescriptorSource {
  private static final PrivacyConfig DEFAULT_INSTANCE;
  static {
    PrivacyConfig defaultInstance = new PrivacyConfig();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoBase.registerDefault(PrivacyConfig.class, defaultInstance);
  }

  private SettingsMessage7 zze;
  /**
   * The payload starts as BinaryValue.EMPTY, so getPayload returns null only if setPayload was
   * given null.
   */
  private BinaryValue zzf = BinaryValue.EMPTY;
  private int zzd;

  @Override
  public final Object handleMethod(int method, Object arg) {
    // The method code is shifted down by one. Code 1 returns (byte) 1, 3 the message info, 4 a new
    // instance, 5 a new builder and 6 the default instance; 2 and any other code return null.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2:
        {
          Object[] objects =
              new Object[] {
                TextResolver.resolve("", ""),
                TextResolver.resolve("", ""),
                TextResolver.resolve("", "")
              };
          return new MessageInfo(DEFAULT_INSTANCE, "", objects);
        }
      case 3:
        return new PrivacyConfig();
      case 4:
        return new PrivacyConfigBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }

  public static PrivacyConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static PrivacyConfig parseFrom(
      BinaryValue data, ExtensionRegistry extensionRegistry) throws InvalidProtocolException {
    return (PrivacyConfig) ProtoBase.parseMessage(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static void clearFlags(PrivacyConfig instance) {
    instance.zzd = 0;
  }

  public static void setSubconfig(PrivacyConfig instance, SettingsMessage7 value) {
    // Unlike setPayload, this setter rejects a null value.
    Objects.requireNonNull(value);
    instance.zze = value;
  }

  public static void setPayload(PrivacyConfig instance, BinaryValue value) {
    instance.zzf = value;
  }

  public static PrivacyConfigBuilder newBuilder() {
    PrivacyConfig instance = DEFAULT_INSTANCE;
    return (PrivacyConfigBuilder) instance.createBuilder();
  }

  public final SettingsMessage7 getSubconfig() {
    SettingsMessage7 subconfig = zze;
    // An unset subconfig reads as the SettingsMessage7 default, so this getter never returns null.
    if (subconfig == null) {
      subconfig = SettingsMessage7.getDefaultInstanceForType();
    }
    return subconfig;
  }

  public final BinaryValue getPayload() {
    return zzf;
  }

  public final int getFlags() {
    return zzd;
  }

  public static PrivacyConfig defaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
