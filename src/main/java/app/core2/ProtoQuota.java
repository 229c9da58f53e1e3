/*
 * Registers its frozen default instance at class load and answers ProtoBase's numbered requests
 * for initialized state, message info, a new instance and the default.
 */
package app.core2;

/** A message that ProtoConfig3 holds (its fields are named by its message info). */
public final class ProtoQuota extends ProtoBase implements LiteMessage {
    private static final ProtoQuota DEFAULT_INSTANCE = new ProtoQuota();

    static {
        ProtoBase.registerDefaultInstance(ProtoQuota.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // There is no case 4, so request 5 returns null and createBuilder yields no builder for
        // this message.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ProtoQuota();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ProtoQuota getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
