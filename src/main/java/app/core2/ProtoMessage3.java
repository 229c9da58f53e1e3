/*
 * Message type whose dynamicMethod answers numbered requests. 1 returns the byte 1. 3 returns a
 * MessageInfo describing the fields. 4 returns a new instance, 5 a new builder and 6 the shared
 * default instance. The static block registers that default instance with ProtoBase when the class
 * initializes.
 */
package app.core2;

import strings.MessageBuilder;

public final class ProtoMessage3 extends ProtoBase implements DescriptorSource {
    private static final ProtoMessage3 DEFAULT_INSTANCE = new ProtoMessage3();
    // Field names are resolved reflectively from the message info.
    private int zzd;
    private int zze;
    private int zzf;
    private boolean zzg;
    private long zzh;

    static {
        ProtoBase.registerDefault(ProtoMessage3.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // Codes are shifted by one, so request 1 is case 0. Request 2, and anything above 6,
        // return null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 2:
                // The info holds the default instance, a string from MessageBuilder.build, and an
                // array mixing strings with the ModeVerifier and OnPathData singletons.
                return new MessageInfo(DEFAULT_INSTANCE, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""),
                        MessageBuilder.build("", ""), ModeVerifier.INSTANCE, MessageBuilder.build("", ""), OnPathData.INSTANCE,
                        MessageBuilder.build("", ""), MessageBuilder.build("", "")});
            case 3:
                return new ProtoMessage3();
            case 4:
                // Each request builds a fresh ProtoMessage3Builder, passing null.
                return new ProtoMessage3Builder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoMessage3 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
