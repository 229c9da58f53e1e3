/*
 * Defines a message type holding a limit, flags, nested rules and extras, with one shared default
 * instance created and registered at class load. dispatchMethod maps operation codes to the
 * initialization marker, a field table, new instances, a builder or the default instance.
 */
package app.core2;

import app.text.StringTable;

public final class LimitsMessage extends ProtoBase implements DescriptorSource {
    private static final LimitsMessage DEFAULT_INSTANCE;

    private int limit;
    private int flags;
    private ProtoStatus2 rules;
    private SmallMessage extras;

    public static LimitsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        LimitsMessage instance = new LimitsMessage();
        DEFAULT_INSTANCE = instance;
        register(LimitsMessage.class, instance);
    }

    public LimitsMessage() {
        // New instances, the default one included, start with limit 1000, while the other fields
        // keep the Java defaults of 0 and null.
        this.limit = 1000;
    }

    // Selects the result for the requested message operation (i - 1).
    @Override
    public final Object dispatchMethod(int i, Object arg) {
        // For example, i = 6 becomes case 5 and returns the shared default instance, and unlisted
        // codes such as i = 2 return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {StringTable.decode("", ""), StringTable.decode("", ""), NonZeroCodeValidator.INSTANCE,
                        StringTable.decode("", ""), StringTable.decode("", "")};
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.decode("", ""), fieldInfo);
            case 3:
                return new LimitsMessage();
            case 4:
                return new LimitsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
