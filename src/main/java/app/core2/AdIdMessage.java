/*
 * A protobuf-style message whose behaviour is chosen in dispatch by an operation code. A shared
 * default instance is registered with ProtoBase in a static block, so lookups by class find it.
 */
package app.core2;

import strings.StringTable;

public final class AdIdMessage extends ProtoBase implements DescriptorSource {
    private static final AdIdMessage zzb = new AdIdMessage();
    private int zzd;
    private int zzg;
    private String zze = "";
    private MutableListContract zzf = EmptyProtoList.EMPTY;

    static {
        ProtoBase.registerDefaultInstance(AdIdMessage.class, zzb);
    }

    public static AdIdMessage getDefaultInstance() {
        return zzb;
    }

    @Override // app.core2.ProtoBase
    public final Object dispatch(int i, Object obj) {
        // Codes are shifted down by one. Code 1 always returns byte 1, 3 returns the schema with
        // the AdIdEntry element type and NonZeroCodeValidator, 4 a new message, 5 a DefaultRequest
        // builder and 6 the default instance. Any other code returns null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objArr = {StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), AdIdEntry.class, StringTable.decode("", ""), NonZeroCodeValidator.INSTANCE};
                AdIdMessage adIdMessage = zzb;
                String info = StringTable.decode("", "");
                return new MessageInfo(adIdMessage, info, objArr);
            case 3:
                return new AdIdMessage();
            case 4:
                return new DefaultRequest();
            case 5:
                return zzb;
            default:
                return null;
        }
    }
}
