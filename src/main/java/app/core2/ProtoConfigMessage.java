/*
 * A protocol message holding a version number, a privacy config and a details message, with one
 * shared default instance registered when the class loads. Parsing and new builders both start
 * from that default, and the static setters write the fields directly. For unset sub-messages, the
 * getters return the default instance rather than null.
 */
package app.core2;

import java.util.Objects;

public final class ProtoConfigMessage extends ProtoBase implements ProtoMessageOrBuilder {
  private static final ProtoConfigMessage DEFAULT_INSTANCE;

  private int zzd;

  private PrivacyConfig zze;

  private ConfigMessage7 zzf;

  public ProtoConfigMessage() {
  }

  @Override
  public final Object dynamicMethod(int i, Object obj) {
    // The method code is shifted by one. Code 1 returns the byte 1, 3 the schema info, 4 a new
    // message, 5 a builder and 6 the default; 2 and any other code return null.
    switch (i - 1) {
      case 0:
        return (byte) 1;
      case 1:
        break;
      case 2:
        Object[] objArr = {StringTable.StringDecoder.decode("", ""), StringTable.StringDecoder.decode("", ""),
                StringTable.StringDecoder.decode("", "")};
        ProtoConfigMessage defaultInstance = DEFAULT_INSTANCE;
        return new MessageInfo(defaultInstance, "", objArr);
      case 3:
        return new ProtoConfigMessage();
      case 4:
        return new ProtoConfigBuilder(null);
      case 5:
        return DEFAULT_INSTANCE;
    }
    return null;
  }

  static {
    // The default is built and registered once, before any static method can use it.
    ProtoConfigMessage cb = new ProtoConfigMessage();
    DEFAULT_INSTANCE = cb;
    ProtoMessage.registerDefault(ProtoConfigMessage.class, cb);
  }

  public final PrivacyConfig getConfig() {
    return zze == null ? PrivacyConfig.getDefaultInstance() : zze;
  }

  public final ConfigMessage7 getDetails() {
    return zzf == null ? ConfigMessage7.getDefaultInstance() : zzf;
  }

  public final int getVersion() {
    return zzd;
  }

  public static ProtoConfigMessage parseFrom(BinaryValue data, ExtensionRegistry registry)
          throws InvalidProtocolException {
    return (ProtoConfigMessage) ProtoBase.parseFrom(DEFAULT_INSTANCE, data, registry);
  }

  public static ProtoConfigBuilder newBuilder() {
    return (ProtoConfigBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public static void setVersion(ProtoConfigMessage ce, int value) {
    ce.zzd = value;
  }

  public static void setConfig(ProtoConfigMessage ce, PrivacyConfig value) {
    ce.zze = value;
  }

  public static void setDetails(ProtoConfigMessage ce, ConfigMessage7 value) {
    // Details must be non-null, while setConfig accepts null, after which getConfig falls back to
    // the default.
    Objects.requireNonNull(value);
    ce.zzf = value;
  }

  public static ProtoConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

}
