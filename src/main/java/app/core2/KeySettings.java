/*
 * Message type with a shared default instance registered with ProtoBase. Its dispatch method
 * answers numbered requests with a marker byte, message metadata, a new instance, a builder or the
 * default.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class KeySettings
        extends ProtoBase
        implements DescriptorSource {
    private static final KeySettings DEFAULT_INSTANCE = new KeySettings();
    private int state;
    private long createdAt;
    private int version;
    private boolean active;
    private long lastUpdate;
    /**
     * Starts as the shared empty list rather than null.
     */
    private MutableListContract keys = EmptyProtoList.EMPTY;

    static {
        // Registration runs when the class loads, pairing the class with its default instance.
        ProtoBase.registerDefaultInstance(KeySettings.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Requests are numbered from 1. Request 1 returns byte 1, 3 returns message info built
        // from the field names, 4 a new instance, 5 a new builder and 6 the default instance.
        // Request 2 and any other number return null.
        int method = i - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            return null;
                        }
                        return KeySettings.DEFAULT_INSTANCE;
                    }
                    return new KeySettingsBuilder();
                }
                return new KeySettings();
            }
            Object[] fieldInfo = {MessageBuilder.decode("", ""), MessageBuilder.decode("", ""),
                    MessageBuilder.decode("", ""), MessageBuilder.decode("", ""),
                    MessageBuilder.decode("", ""), MessageBuilder.decode("", "")};
            KeySettings keySetting = KeySettings.DEFAULT_INSTANCE;
            String info = MessageBuilder.decode("", "");
            return new MessageInfo(keySetting, info, fieldInfo);
        }
        return (byte) 1;
    }

    public static KeySettings getDefaultInstance() {
        return KeySettings.DEFAULT_INSTANCE;
    }
}
