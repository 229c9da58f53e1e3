/*
 * Message type with four private instance fields and no setters. Its dispatchMethod reports it as
 * initialized and supplies schema info, new instances, a builder and the default instance. The
 * default instance is created and registered in the static block.
 */
package app.core2;

import app.strings.StringDecoder;

public final class SettingsProto extends ProtoBase implements DescriptorSource {
    private static final SettingsProto defaultInstance;

    public static SettingsProto getDefaultInstance() {
        return SettingsProto.defaultInstance;
    }

    private int zzd;
    private int zze;
    private long zzf;
    private BinaryValue zzg = BinaryValue.EMPTY;

    @Override
    public final Object dispatchMethod(int method, Object argument) {
        // Method numbers are shifted down by one. 1 gives byte 1, 3 the schema, 4 a new message, 5
        // a builder and 6 the default instance; every other number returns null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Five schema entries, with TypeCheckPredicate as the third and decoded strings
                // around it.
                Object[] objects = new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), TypeCheckPredicate.INSTANCE, StringDecoder.decode("", ""), StringDecoder.decode("", "")};

                SettingsProto instance = SettingsProto.defaultInstance;

                return new MessageInfo(instance, StringDecoder.decode("", ""), objects);
            case 3:
                return new SettingsProto();
            case 4:
                return new DefaultProviderModule(null);
            case 5:
                return SettingsProto.defaultInstance;
            default:
                return null;
        }
    }

    static {
        // Created and registered once, when the class initializes, so getDefaultInstance returns
        // this same object on every call.
        SettingsProto instance = new SettingsProto();
        defaultInstance = instance;
        ProtoBase.registerDefaultInstance(SettingsProto.class, instance);
    }
}
