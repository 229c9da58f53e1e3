/*
 * Protobuf-lite style message holding a KeyData config, a kind selector, a version and a status
 * code, with a shared default instance registered in the static block. Setters are static helpers
 * that write fields directly, while getters turn stored values into defaults or enum values when
 * data is absent or unknown. dynamicMethod answers the runtime's numbered requests for the
 * initialized flag, schema info, new instances, builders and the default instance.
 */
package app.core2;

import app.text.StringDecoder;

public final class ProtoSettings2 extends ProtoBase implements DescriptorSource {
    private static final ProtoSettings2 defaultInstance;
    // Field names are resolved reflectively through the message info
    private KeyData zzd;
    /**
     * Stored kind number, offset by 2 from the case number that getKindCase returns and setKind
     * accepts.
     */
    private int zze;
    private int zzf;
    private int zzg;

    public static ConfigLiteBuilder newBuilder() {
        return (ConfigLiteBuilder) defaultInstance.newBuilderForType();
    }

    public static ProtoSettings2 getDefaultInstance() {
        return defaultInstance;
    }

    public final boolean hasConfig() {
        return this.zzd != null;
    }

    public final KeyData getConfig() {
        KeyData messageLite = this.zzd;
        // An unset config reads as KeyData's default instance, never null; hasConfig tells the two
        // apart.
        return messageLite == null ? KeyData.getDefaultInstance() : messageLite;
    }

    public static void setConfig(ProtoSettings2 instance, KeyData config) {
        instance.zzd = config;
    }

    public final int getVersion() {
        return this.zzf;
    }

    public static void setVersion(ProtoSettings2 instance, int version) {
        instance.zzf = version;
    }

    public final int getKindCase() {
        // Maps stored 0, 1, 2, 3 to cases 2, 3, 4, 5; any other stored value gives 0, which is
        // reported as 1. Example: stored 2 returns 4.
        int i = this.zze;
        int i2 = 3;
        if (i == 0) {
            i2 = 2;
        } else if (i == 2) {
            i2 = 4;
        } else if (i == 3) {
            i2 = 5;
        } else if (i != 1) {
            i2 = 0;
        }
        return i2 == 0 ? 1 : i2;
    }

    public static void setKind(ProtoSettings2 instance, int kindCase) {
        // Case 1 is refused; any other case is stored minus 2, so setKind(4) stores 2, which
        // getKindCase turns back into 4.
        if (kindCase != 1) {
            instance.zze = kindCase - 2;
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decode("", ""));
    }

    public final KeyStatus getStateCode() {
        KeyStatus forNumber = KeyStatus.forNumber(this.zzg);
        // Unknown numbers map to UNRECOGNIZED rather than null.
        return forNumber == null ? KeyStatus.UNRECOGNIZED : forNumber;
    }

    public static void setStateCode(ProtoSettings2 instance, KeyStatus value) {
        instance.zzg = value.getNumber();
    }

    @Override
    public final Object dynamicMethod(int method, Object arg2) {
        // method is shifted down by one, so method 1 gives i 0 and returns byte 1.
        int i = method - 1;
        if (i == 0) {
            return (byte) 1;
        }
        if (i == 2) {
            return new MessageInfo(defaultInstance, "", new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")});
        }
        if (i == 3) {
            return new ProtoSettings2();
        }
        // Any unlisted number, including i 1, returns null.
        if (i != 4) {
            if (i != 5) {
                return null;
            }
            return defaultInstance;
        }
        return new ConfigLiteBuilder(null);
    }

    static {
        // Runs once at class initialization, so the default instance exists before newBuilder or
        // getDefaultInstance use it.
        ProtoSettings2 instance = new ProtoSettings2();
        defaultInstance = instance;
        ProtoBase.registerDefaultInstance(ProtoSettings2.class, instance);
    }
}
