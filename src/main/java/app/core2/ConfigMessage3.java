/*
 * Message type with a single static default instance, registered with ProtoBase when the class
 * loads. dynamicMethod answers the base class's operation codes with metadata, new instances, a
 * builder or that default instance.
 */
package app.core2;

import strings.StringTable;

public final class ConfigMessage3 extends ProtoBase implements DescriptorSource {
  private static final ConfigMessage3 zzb = new ConfigMessage3();
  private int zzd;
  private int zze;
  private Flags zzf;
  private String zzg = "";
  private String zzh = "";

  static {
    ProtoBase.registerDefaultInstance(ConfigMessage3.class, zzb);
  }

  // Dispatches on the operation code passed in by the base class.
  @Override
  public final Object dynamicMethod(int method, Object arg) {
    // Codes are one-based: method 3 lands on case 2 and returns the MessageInfo, and method 6
    // returns the default instance. Method 2 and unknown codes return null.
    switch (method - 1) {
      case 0: {
        return Byte.valueOf((byte) 1);
      }
      case 2: {
          Object[] objects = new Object[] {
            StringTable.get("",""),
            StringTable.get("",""),
            ProtoEnumVerifier.instance,
            StringTable.get("",""),
            StringTable.get("",""),
            StringTable.get("",""),
          };
          String info =
              StringTable.get("","");
          return new MessageInfo(zzb, info, objects);
      }
      case 3: {
        return new ConfigMessage3();
      }
      case 4: {
        return new KeyedBuilder(null);
      }
      case 5: {
        return zzb;
      }
      default: {
        return null;
      }
    }
  }

  public static ConfigMessage3 getDefaultInstance() {
    return zzb;
  }

}
