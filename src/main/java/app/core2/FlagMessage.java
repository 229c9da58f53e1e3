/*
 * Holds a message with three int fields, plus a default instance registered with ProtoBase at
 * class load. dispatchMethod answers a numbered request with a byte, a MessageInfo describing the
 * fields, a new instance, a DefaultProviderModule builder or the default instance. The static
 * getter returns that shared default.
 */
package app.core2;

import app.text.StringTable;

public final class FlagMessage extends ProtoBase implements DescriptorSource {

    private static final FlagMessage DEFAULT_INSTANCE;

    static {
        FlagMessage instance = new FlagMessage();
        DEFAULT_INSTANCE = instance;
        ProtoBase.register(FlagMessage.class, instance);
    }

    private int zzd;
    private int zze;
    private int zzf;

    public FlagMessage() {}

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg) {

        // Request numbers start at 1. Request 1 gives byte 1, request 2 breaks out to return null,
        // requests 3 to 6 reach cases 2 to 5, and anything else returns null.
        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 1:
                break;

            case 2: {

                Object[] objectInfo = new Object[]{
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        ),
                        StringTable.decode(
                                "",
                                ""
                        )
                };

                // MessageInfo always gets the shared default rather than a new instance.
                FlagMessage defaultInstance = FlagMessage.DEFAULT_INSTANCE;

                String info = StringTable.decode(
                        "",
                        ""
                );

                return new MessageInfo(defaultInstance, info, objectInfo);
            }

            case 3:
                return new FlagMessage();

            case 4:
                // This builder is created with no argument and no starting message.
                return new DefaultProviderModule();

            case 5:
                return FlagMessage.DEFAULT_INSTANCE;

            default:
                return null;
        }

        return null;
    }

    public static FlagMessage getDefaultInstance() {
        return FlagMessage.DEFAULT_INSTANCE;
    }
}
