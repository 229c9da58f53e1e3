/*
 * Protocol-buffer style message whose static setters write private fields directly and record each
 * one set in the zzd bitmask. dispatchMethod answers the base class's numbered requests for the
 * initialization state, schema info, a new message, a builder or the default instance. One default
 * instance is created and registered with ProtoBase when the class initializes.
 */
package app.core2;

import app.strings.StringDecoder;
import java.util.Objects;

public final class RequestProto extends ProtoBase implements DescriptorSource {
    private static final RequestProto defaultInstance;
    private int zzd;
    private int zze;
    private String zzf = "";
    private ItemListProto zzg;
    private IntList zzj = IntArrayList.EMPTY_LIST;
    private String zzk = "";
    private int zzl;
    private int zzi;
    private ClientConfigMessage zzh;
    private MutableListContract zzm = EmptyProtoList.EMPTY;

    /**
     * Starts at 2 and is overwritten with 1 or 0 by the default branch of dispatchMethod; method 1
     * returns it.
     */
    private byte memoizedIsInitialized = 2;

    static {
        RequestProto instance = new RequestProto();
        defaultInstance = instance;
        ProtoBase.registerDefaultInstance(RequestProto.class, instance);
    }

    public static RequestProto getDefaultInstance() {
        return defaultInstance;
    }

    public static void setVersion(RequestProto request, int version) {
        // Bit 1 marks the version as set. Name uses bit 2, config bit 4 and status bit 64, so they
        // can be combined without clashing.
        request.zzd |= 1;
        request.zze = version;
    }

    public static void setName(RequestProto request, String name) {
        Objects.requireNonNull(name);
        request.zzd |= 2;
        request.zzf = name;
    }

    public static void setConfig(RequestProto request, ItemListProto config) {
        request.zzg = config;
        request.zzd |= 4;
    }

    public static void setStatus(RequestProto request, int statusCode) {
        // The status is stored one lower than given: statusCode 3 is kept as 2 in zzl.
        request.zzl = statusCode - 1;
        request.zzd |= 64;
    }

    public static DefaultSettingsMessage2 newBuilder() {
        return (DefaultSettingsMessage2) defaultInstance.createBuilder();
    }

    public static void addItem(RequestProto request, String item) {
        Objects.requireNonNull(item);
        MutableListContract items = request.zzm;
        // A list that reports itself immutable is replaced with a mutable copy before the add, so
        // later adds go to that copy.
        if (!items.isMutable()) {
            request.zzm = ProtoBase.mutableCopy(items);
        }

        request.zzm.add(item);
    }

    @Override
    public final Object dispatchMethod(int method, Object argument) {
        int initialized = 1;
        // Method numbers are shifted down by one. 1 returns the cached state, 3 the schema, 4 a
        // new message, 5 a builder and 6 the default instance. Any other number, including 2,
        // stores 1 or 0 in the cache.
        switch (method - 1) {
            case 0:
                return memoizedIsInitialized;
            case 2:
                // Eleven schema entries: nine decoded strings, the ResultCodeCheck validator at
                // index 9, and one more decoded string. They are passed with a decoded string to
                // MessageInfo.
                Object[] objects = new Object[11];
                objects[0] = StringDecoder.decode("", "");
                objects[1] = StringDecoder.decode("", "");
                objects[2] = StringDecoder.decode("", "");
                objects[3] = StringDecoder.decode("", "");
                objects[4] = StringDecoder.decode("", "");
                objects[5] = StringDecoder.decode("", "");
                objects[6] = StringDecoder.decode("", "");
                objects[7] = StringDecoder.decode("", "");
                objects[8] = StringDecoder.decode("", "");

                objects[9] = ResultCodeCheck.instance;
                objects[10] = StringDecoder.decode("", "");
                RequestProto instance = defaultInstance;

                return new MessageInfo(instance, StringDecoder.decode("", ""), objects);
            case 3:
                return new RequestProto();
            case 4:
                return new DefaultSettingsMessage2(null);
            case 5:
                return defaultInstance;
            default:
                // A non-null argument stores 1 and a null argument stores 0; null is returned
                // either way.
                if (argument == null) {
                    initialized = 0;
                }

                memoizedIsInitialized = (byte) initialized;
                return null;
        }
    }

    public final String getName() {
        return this.zzf;
    }

    public final int getItemCount() {
        return this.zzm.size();
    }
}
