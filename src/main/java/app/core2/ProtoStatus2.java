/*
 * Message type with one int field, zze, whose presence is tracked by bit value 1 in zzd.
 * dynamicMethod answers numbered requests: 1 returns byte 1, 3 a MessageInfo, 4 a new instance, 5
 * a new DefaultMessageBuilder and 6 the shared default instance.
 */
package app.core2;

import strings.MessageBuilder;

public final class ProtoStatus2 extends ProtoBase implements DescriptorSource {
    private static final ProtoStatus2 DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info.
    private int zzd;
    private int zze;

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Requests are numbered from 1, so case 0 is request 1. Request 2, and anything above 6,
        // return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The info array pairs strings from MessageBuilder.build with the
                // SmallIntValidator singleton.
                return new MessageInfo(DEFAULT_INSTANCE, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""),
                        MessageBuilder.build("", ""), SmallIntValidator.INSTANCE});
            case 3:
                return new ProtoStatus2();
            case 4:
                return new DefaultMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setMode(ProtoStatus2 status, int mode) {
        // Sets the presence bit along with the value, so even a mode of 0 counts as set.
        status.zzd |= 1;
        status.zze = mode;
    }

    public static ProtoStatus2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance is created and registered with ProtoBase when the class
        // initializes.
        ProtoStatus2 ProtoDefaultEntry = new ProtoStatus2();
        DEFAULT_INSTANCE = ProtoDefaultEntry;
        ProtoBase.registerDefault(ProtoStatus2.class, ProtoDefaultEntry);
    }
}
