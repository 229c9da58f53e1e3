/*
 * Registers its frozen default instance at class load and answers ProtoBase's numbered requests
 * for initialized state, message info, a new instance and the default.
 */
package app.core2;

/** An entry of ProtoConfig3's repeated field (its fields are named by its message info). */
public final class QuotaEntry extends ProtoBase implements LiteMessage {
    private static final QuotaEntry DEFAULT_INSTANCE = new QuotaEntry();

    static {
        ProtoBase.registerDefaultInstance(QuotaEntry.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // There is no case 4, so request 5 returns null and createBuilder yields no builder for
        // this entry message.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new QuotaEntry();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static QuotaEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
