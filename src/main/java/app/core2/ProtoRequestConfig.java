/*
 * Protocol message type with one static default instance that is registered with ProtoBase at
 * class load. dispatch maps an operation code to a result: 1 gives the byte 1, 3 a MessageInfo
 * schema over the default instance, 4 a new empty message, 5 a new builder and 6 the default
 * instance.
 */
package app.core2;

import app.strings.StringDecoder;

public final class ProtoRequestConfig extends ProtoBase implements DescriptorSource {
    private static final ProtoRequestConfig DEFAULT_INSTANCE = new ProtoRequestConfig();
    // Field names are resolved reflectively through the schema built in dispatch.
    private ProtoStatus2 zzf;
    private int zzd;
    /**
     * Starts at 1000 in every new instance, the default instance included.
     */
    private int zze = 1000;

    static {
        ProtoBase.registerDefaultInstance(ProtoRequestConfig.class, DEFAULT_INSTANCE);
    }

    public static ProtoRequestConfig getDefaultInstance() {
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
                Object[] objArr = {StringDecoder.decode("", ""), StringDecoder.decode("", ""), NonZeroCodeValidator.INSTANCE, StringDecoder.decode("", "")};
                ProtoRequestConfig defaultInstance = DEFAULT_INSTANCE;
                String output = StringDecoder.decode("", "");
                return new MessageInfo(defaultInstance, output, objArr);
            case 3:
                return new ProtoRequestConfig();
            case 4:
                return new RequestConfigBuilder((BuilderToken) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
