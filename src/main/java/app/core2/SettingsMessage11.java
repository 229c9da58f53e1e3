/*
 * Protobuf-style message holding an enabled flag and a count, with presence bits tracked in zzd.
 * The single DEFAULT_INSTANCE is registered with ProtoBase at class load. dynamicMethod answers
 * the base class's requests for that instance, a new instance, a builder, or the message info that
 * describes the fields.
 */
package app.core2;

import stringtable.MessageBuilder;

public final class SettingsMessage11 extends ProtoBase implements MessageInfo2 {
    private static final SettingsMessage11 DEFAULT_INSTANCE;
    // Field names are referenced by the message info and must stay as they are.
    private int zzd;
    private boolean zze;
    private int zzf;

    static {
        SettingsMessage11 settingsMessage11 = new SettingsMessage11();
        DEFAULT_INSTANCE = settingsMessage11;
        ProtoBase.registerDefaultInstance(SettingsMessage11.class, settingsMessage11);
    }

    @Override // app.core2.ProtoBase
    public final Object dynamicMethod(int i, Object obj) {
        // The request code is offset by one: code 3 yields the message info, 4 a new message, 5 a
        // builder and 6 the default instance, while code 2 and unknown codes yield null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, MessageBuilder.decode("", ""), new Object[]{MessageBuilder.decode("", ""), MessageBuilder.decode("", ""), MessageBuilder.decode("", "")});
            case 3:
                return new SettingsMessage11();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public static SettingsMessage11 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setCount(SettingsMessage11 message, int count) {
        // Bit 2 marks the count as set and bit 1 marks enabled as set, so setting both leaves zzd
        // at 3.
        message.zzd |= 2;
        message.zzf = count;
    }

    public static void setEnabled(SettingsMessage11 message, boolean enabled) {
        message.zzd |= 1;
        message.zze = enabled;
    }

    public static SettingsBuilder newBuilder() {
        // The builder starts from the shared default instance.
        return (SettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static SettingsMessage11 getInstance() {
        return DEFAULT_INSTANCE;
    }
}
