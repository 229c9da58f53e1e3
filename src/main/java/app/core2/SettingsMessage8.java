/*
 * Protobuf-style message with two int fields and a long that starts at -1; its behaviour is served
 * through dispatch. One default instance is registered for the class at load time. dispatch
 * returns that instance, new messages, builders or schema info, chosen by operation number.
 */
package app.core2;

public final class SettingsMessage8 extends ProtoBase implements DescriptorSource {
    private static final SettingsMessage8 defaultInstance = new SettingsMessage8();
    // Field names are resolved by name through the message schema.
    private int zzd;
    private int zze;
    private long zzf = -1;

    static {
        ProtoMessage.registerDefault(SettingsMessage8.class, defaultInstance);
    }

    @Override
    public final Object dispatch(int methodToInvoke, Object obj) {
        Object[] objArr;
        // After the shift by one, operation 1 returns byte 1, 3 returns schema info, 4 a new
        // message, 5 a builder and 6 the default instance. Any other value, including 2, returns
        // null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                objArr = new Object[]{StringTable.Decoder.decode("", ""), StringTable.Decoder.decode("", ""), VersionCheck.INSTANCE, StringTable.Decoder.decode("", "")};
                MessageSchemaInfo messageInfo = new MessageInfo(defaultInstance, StringTable.Decoder.decode("", ""), objArr);
                return messageInfo;
            case 3:
                return new SettingsMessage8();
            case 4:
                return new SettingsMessage8Builder();
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static SettingsMessage8 getDefaultInstance() {
        return defaultInstance;
    }
}
