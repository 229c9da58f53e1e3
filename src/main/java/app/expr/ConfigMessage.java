/*
 * Generated-style message with a string value, a list and a flag, whose default instance is
 * registered when the class loads. dynamicMethod answers the message runtime by operation number,
 * returning schema info, new instances, a DefaultSettingsMessage builder or the shared default.
 */
package app.expr;

import app.text.StringDecoder;

public final class ConfigMessage extends GeneratedMessage implements UnknownFieldsHolder {
  private static final ConfigMessage DEFAULT_INSTANCE;
  private String value_ = "";

  private ProtoList2 list_ = ObjectArrayList.EMPTY_LIST;

  private int bitField0_;
  private boolean flag;

  public final String getValue() {
    return this.value_;
  }

  static {
    GeneratedMessage.registerDefaultInstance(ConfigMessage.class, DEFAULT_INSTANCE = new ConfigMessage());
  }

  public static ConfigMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  @Override
  public final Object dynamicMethod(int op) {
    // op is shifted down by one: op 3 builds ProtoMessageInfo from the field table and info
    // string, op 4 a fresh message, op 5 a builder, op 6 the default, and unknown ops give null.
    switch (op - 1) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        Object[] objects =
            new Object[] {
              StringDecoder.decode("", ""),
              StringDecoder.decode("", ""),
              StringDecoder.decode("", ""),
              ProtoConfig.class,
              StringDecoder.decode("", "")
            };
        String info = StringDecoder.decode("", "");

        return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 3:
        return new ConfigMessage();
      case 4:
        return new DefaultSettingsMessage();
      case 5:
        return DEFAULT_INSTANCE;
      default:
        return null;
    }
  }
}
