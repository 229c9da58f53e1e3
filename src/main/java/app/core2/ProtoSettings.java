/*
 * Protocol message type with scalar, repeated and nested SmallMessage fields, and one default
 * instance registered with ProtoBase at class load. dispatch maps operation codes to results: 1
 * gives the byte 1, 3 a MessageInfo schema, 4 a new empty message, 5 a new SettingsBuilder and 6
 * the shared default instance.
 */
package app.core2;

import app.strings.StringDecoder;

public final class ProtoSettings extends ProtoBase implements DescriptorSource {
    private static final ProtoSettings DEFAULT_INSTANCE = new ProtoSettings();
    // Field names are resolved reflectively through the schema built in dispatch.
    private int zzd;
    private int zze;
    /**
     * The repeated field starts as the shared empty list rather than null.
     */
    private MutableListContract zzi = EmptyProtoList.EMPTY;
    private SmallMessage zzf;
    private SmallMessage zzg;
    private SmallMessage zzh;
    private int zzj;

    static {
        ProtoBase.registerDefaultInstance(ProtoSettings.class, DEFAULT_INSTANCE);
    }

    public static ProtoSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // The switch is on i - 1, so case 0 handles code 1; code 2 and any code not listed return
        // null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), SmallMessage.class, StringDecoder.decode("", "")};
                ProtoSettings defaultInstance = DEFAULT_INSTANCE;
                String output = StringDecoder.decode("", "");
                return new MessageInfo(defaultInstance, output, objArr);
            case 3:
                return new ProtoSettings();
            case 4:
                return new SettingsBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
