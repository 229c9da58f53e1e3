/*
 * Message type with seven string fields, all starting empty, and an int bit field. One default
 * instance is built and registered with GeneratedMessage when the class loads. Generic code
 * reaches new instances, builders and the schema through dynamicMethod.
 */
package app.expr;

import app.util.StringDecoder;

public final class AppInfo2 extends GeneratedMessage implements UnknownFieldsHolder {

  private String appName = "";

  private String brand = "";

  private String model = "";

  private String locale = "";

  private String osVersion = "";

  private String region = "";

  private int bitField;

  public static AppInfo2 getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private String version = "";

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // Code 4 gives a blank instance and 5 a builder seeded from DEFAULT_INSTANCE. Code 6 gives the
    // default itself, 3 a ProtoMessageInfo built from the info string and the eight entries, and 1
    // the byte 1. Any other code falls through to null.
    switch (methodToInvoke) {
      case 4:
        return new AppInfo2();
      case 5:
        return new AppInfoBuilder(DEFAULT_INSTANCE);
      case 6:
        return DEFAULT_INSTANCE;
      case 3:
        Object[] objects =
            new Object[] {
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", ""),
              StringDecoder.lookupString("", "")
            };
        String info = StringDecoder.lookupString("", "");
        return new ProtoMessageInfo(DEFAULT_INSTANCE, info, objects);
      case 1:
        return (byte) 1;
      default:
        break;
    }
    return null;
  }

  private static final AppInfo2 DEFAULT_INSTANCE;

  static {
    AppInfo2 defaultInstance = new AppInfo2();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessage.registerDefaultInstance(AppInfo2.class, defaultInstance);
  }
}
