/*
 * A protobuf-style message whose behaviour is chosen in dispatch by an operation code. A shared
 * default instance is registered in a static block. A memoized initialization byte is returned and
 * updated through dispatch.
 */
package app.core2;

import strings.StringTable;

public final class ClientConfigMessage extends ProtoBase implements DescriptorSource {
    private static final ClientConfigMessage zzb = new ClientConfigMessage();
    private int zzd;
    private MessageDefault zze;
    private int zzi;
    /**
     * Starts at 2 and is set to 0 or 1 by dispatch's fallback branch, depending on whether obj is
     * null.
     */
    private byte zzk = 2;
    private MutableListContract zzf = EmptyProtoList.EMPTY;
    private BinaryValue zzg = BinaryValue.EMPTY;
    /**
     * All three byte-string fields start from the shared empty BinaryValue.
     */
    private BinaryValue zzh = zzg;
    private BinaryValue zzj = zzh;

    static {
        ProtoBase.registerDefaultInstance(ClientConfigMessage.class, zzb);
    }

    public static ClientConfigMessage getDefaultInstance() {
        return zzb;
    }

    @Override // app.core2.ProtoBase
    public final Object dispatch(int i, Object obj) {
        // Code 1 returns the cached zzk, 3 the schema with ClientConfig as element type, 4 a new
        // message, 5 a builder and 6 the default instance. Any other code stores the flag and
        // returns null.
        switch (i - 1) {
            case 0:
                return Byte.valueOf(this.zzk);
            case 2:
                Object[] objArr = {StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), ClientConfig.class, StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", "")};
                ClientConfigMessage defaultInstance = zzb;
                String info = StringTable.decode("", "");
                return new MessageInfo(defaultInstance, info, objArr);
            case 3:
                return new ClientConfigMessage();
            case 4:
                return new ClientConfigMessageBuilder((ConstructorMarker) null);
            case 5:
                return zzb;
            default:
                this.zzk = obj == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }
}
