/*
 * Protocol-buffer style message with an int and two string fields, whose single default instance
 * is registered with GeneratedMessage when the class loads. dynamicMethod maps an integer code to
 * the default instance, a new empty message, a new AppInfoBuilder, schema info built by
 * ProtoMessageInfo, or a constant byte. Callers read the two strings through the getters.
 */
package app.expr;

import util.StringDecoder;

public final class AppInfo extends
    GeneratedMessage implements
    UnknownFieldsHolder {
  /**
   * Initialized before the static block runs, so the registration always receives a non-null
   * instance.
   */
  private static final AppInfo defaultInstance = new AppInfo();
  private int zzd;
  private String zze = "";
  private String zzf = "";

  static {
    GeneratedMessage.registerDefaultInstance(AppInfo.class, defaultInstance);
  }

  @Override
  public final Object dynamicMethod(int methodToInvoke) {
    // The switch works on the code minus one, so code 6 reaches case 5 and returns the shared
    // default, code 1 reaches case 0 and returns byte 1, and any unmatched code returns null.
    switch (methodToInvoke - 1) {
      case 5:
        return defaultInstance;
      case 3: {
        return new AppInfo();
      }
      case 4: {
        return new AppInfoBuilder();
      }
      case 2: {
          Object[] objects = new Object[] {
              StringDecoder.decode("", ""),
              StringDecoder.decode("", ""),
              StringDecoder.decode("", ""),
          };
          String info =
              StringDecoder.decode("", "");
          return new ProtoMessageInfo(
              defaultInstance, info, objects);
      }
      case 0: {
        return (byte) 1;
      }
      default: {
        return null;
      }
    }
  }

  public static AppInfo getDefaultInstance() {
    return defaultInstance;
  }

  public final String getName() {
    return zze;
  }

  public final String getVersion() {
    return zzf;
  }
}
