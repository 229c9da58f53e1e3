/*
 * Small lite message with three optional ints; the setters mark presence bit 1 for timeoutMs, 2
 * for retryCount and 4 for maxSize. dispatchMethod serves the runtime the same numbered requests
 * as the request message, but it keeps no initialization memo.
 */
package app.core2;

import app.text.StringCipher;

public final class ProtoFlags extends ProtoBase implements LiteMessage {
    private static final ProtoFlags defaultInstance;
    private int presenceBits;
    private int maxSize_;
    private int retryCount_;
    private int timeoutMs_;

    static {
        ProtoFlags protoFlags = new ProtoFlags();
        defaultInstance = protoFlags;
        ProtoMessage.registerDefaultInstance(ProtoFlags.class, protoFlags);
    }

    public static ProtoBuilder2 newBuilder() {
        return (ProtoBuilder2) defaultInstance.toBuilder();
    }

    public static void setTimeoutMs(ProtoFlags protoFlags, int i) {
        protoFlags.presenceBits |= 1;
        protoFlags.timeoutMs_ = i;
    }

    public static void setRetryCount(ProtoFlags protoFlags, int i) {
        protoFlags.presenceBits |= 2;
        protoFlags.retryCount_ = i;
    }

    public static void setMaxSize(ProtoFlags protoFlags, int i) {
        protoFlags.presenceBits |= 4;
        protoFlags.maxSize_ = i;
    }

    public static ProtoFlags getDefaultInstance() {
        return defaultInstance;
    }

    @Override
    public final Object dispatchMethod(int i, Object obj) {
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    // i=5 returns a new builder and i=6 the default instance; other unmatched
                    // values, such as 2 or 7, return null.
                    return i2 != 4 ? i2 != 5 ? null : defaultInstance : new ProtoBuilder2(null);
                }
                return new ProtoFlags();
            }
            Object[] objects = {StringCipher.decode("", ""), StringCipher.decode("", ""),
                    StringCipher.decode("", ""), StringCipher.decode("", "")};
            String info = StringCipher.decode("", "");
            return new MessageInfo(defaultInstance, info, objects);
        }
        // i=1 always answers 1, because nothing here is memoized.
        return (byte) 1;
    }
}
