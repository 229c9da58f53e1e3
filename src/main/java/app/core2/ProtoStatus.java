/*
 * Protocol message type with three int fields and one default instance registered with ProtoBase
 * at class load. dispatch maps operation codes to results: 1 gives the byte 1, 3 a MessageInfo
 * schema, 4 a new empty message, 5 a StatusBuilder and 6 the default instance.
 */
package app.core2;

import app.strings.StringDecoder;

public final class ProtoStatus extends ProtoBase implements DescriptorSource {
    private static final ProtoStatus DEFAULT_INSTANCE = new ProtoStatus();
    // Field names are resolved reflectively through the schema built in dispatch.
    private int zzd;
    private int zze;
    private int zzf;

    static {
        ProtoBase.registerDefaultInstance(ProtoStatus.class, DEFAULT_INSTANCE);
    }

    public static ProtoStatus getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Shifting by one means case 0 answers code 1; code 2 falls to the default and returns
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
                ProtoStatus defaultInstance = DEFAULT_INSTANCE;
                String output = StringDecoder.decode("", "");
                return new MessageInfo(defaultInstance, output, objArr);
            case 3:
                return new ProtoStatus();
            case 4:
                return new StatusBuilder((BuilderToken) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
