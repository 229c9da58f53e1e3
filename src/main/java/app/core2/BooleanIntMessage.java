/*
 * Holds a message with a boolean and an int field, each tracked by a presence bit in zzd, plus one
 * default instance that is registered with ProtoBase when the class loads. dispatchMethod answers
 * a numbered request with a byte, a MessageInfo, a new instance, a FallbackProviderModule or the
 * default instance. The static setters write a field and mark its bit, and newBuilder starts from
 * the default instance's createBuilder.
 */
package app.core2;

import app.text.StringTable;

public final class BooleanIntMessage extends ProtoBase implements DescriptorSource {

    private static final BooleanIntMessage DEFAULT_INSTANCE;

    static {
        // Class initialization creates and registers the default instance before any static method
        // can run, so dispatchMethod, newBuilder and getDefaultInstance all see the same object.
        BooleanIntMessage msg = new BooleanIntMessage();
        DEFAULT_INSTANCE = msg;
        ProtoBase.register(BooleanIntMessage.class, msg);
    }

    /**
     * Presence bits: setEnabled sets bit 1 and setValue sets bit 2, so a message with both set has
     * zzd equal to 3.
     */
    private int zzd;
    private boolean zze;
    private int zzf;

    public BooleanIntMessage() {
    }

    @Override
    public final Object dispatchMethod(int methodToInvoke, Object arg) {

        // The switch is on methodToInvoke minus one, so request 1 hits case 0 and returns byte 1.
        // Request 2 breaks out to the final return null, and any value outside 1 to 6 falls to
        // default, which also returns null.
        switch (methodToInvoke - 1) {

            case 0:
                return (byte) 1;

            case 1:
                break;

            case 2: {

                // Three decoded entries are handed to MessageInfo together with the info string
                // and the shared default instance.
                Object[] objectInfo = new Object[] {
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

                BooleanIntMessage defaultInstance =
                        BooleanIntMessage.DEFAULT_INSTANCE;

                String info = StringTable.decode(
                        "",
                        ""
                );

                return new MessageInfo(defaultInstance, info, objectInfo);
            }

            case 3:
                return new BooleanIntMessage();

            case 4:
                return new FallbackProviderModule(null);

            case 5:
                return BooleanIntMessage.DEFAULT_INSTANCE;

            default:
                return null;
        }

        return null;
    }

    public static void setEnabled(BooleanIntMessage message, boolean value) {
        // The OR keeps any bit already set, so calling setEnabled after setValue leaves zzd at 3,
        // not 1.
        message.zzd = message.zzd | 1;
        message.zze = value;
    }

    public static void setValue(BooleanIntMessage message, int value) {
        message.zzd = message.zzd | 2;
        message.zzf = value;
    }

    public static FallbackProviderModule newBuilder() {
        // The cast requires createBuilder to yield a FallbackProviderModule, the same type that
        // case 4 of dispatchMethod creates.
        return (FallbackProviderModule)
                DEFAULT_INSTANCE.createBuilder();
    }

    public static BooleanIntMessage getDefaultInstance() {
        return BooleanIntMessage.DEFAULT_INSTANCE;
    }

    /**
     * Returns the stored flag even when bit 1 of zzd is unset, so an untouched message reads
     * false.
     */
    public final boolean isEnabled() {
        return this.zze;
    }
}
