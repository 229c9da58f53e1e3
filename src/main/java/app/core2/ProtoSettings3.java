/*
 * Message type with two booleans and an int, each guarded by a presence bit in zzd. The static
 * setters write a value and set its bit. dynamicMethod answers numbered requests: 1 returns byte
 * 1, 3 MessageInfo, 4 a new instance, 5 a builder and 6 the default instance.
 */
package app.core2;

import strings.MessageBuilder;

public final class ProtoSettings3 extends ProtoBase implements DescriptorSource {
    private static final ProtoSettings3 DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info.
    private int zzd;
    private boolean zze;
    private boolean zzf;
    private int zzg;

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Request numbers are shifted by one. Request 2, and any number above 6, return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""),
                        MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", "")});
            case 3:
                return new ProtoSettings3();
            case 4:
                return new DefaultProtoMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void setAdded(ProtoSettings3 protoSettings3, boolean z) {
        // Bit value 1 marks zze as set. A false value still sets the bit, so the field counts as
        // present.
        protoSettings3.zzd |= 1;
        protoSettings3.zze = z;
    }

    public static void setEvicted(ProtoSettings3 protoSettings3, boolean z) {
        // Bit value 2 marks zzf as set.
        protoSettings3.zzd |= 2;
        protoSettings3.zzf = z;
    }

    public static void setCount(ProtoSettings3 protoSettings3, int i) {
        // Bit value 4 marks zzg as set. For example, setAdded followed by setCount leaves zzd at
        // 5.
        protoSettings3.zzd |= 4;
        protoSettings3.zzg = i;
    }

    public static DefaultProtoMessage3Builder newBuilder() {
        // The builder comes from the default instance's createBuilder and is cast to the type that
        // request 5 returns.
        return (DefaultProtoMessage3Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static ProtoSettings3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The static final default is assigned and registered once, when the class initializes.
        ProtoSettings3 ProtoDefaultEntry = new ProtoSettings3();
        DEFAULT_INSTANCE = ProtoDefaultEntry;
        ProtoBase.registerDefault(ProtoSettings3.class, ProtoDefaultEntry);
    }
}
