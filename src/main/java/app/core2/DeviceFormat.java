/*
 * Message type with two enum-like fields, mode and status, each stored as its number minus one.
 * Static setters write the stored number and set presence bit 1 for mode or bit 2 for status, and
 * the has methods test those bits. The getters map the stored number back to a value. A default
 * instance is registered in the static block and serves as the source of builders.
 */
package app.core2;

import app.stringtable.MessageBuilder;

public final class DeviceFormat extends ProtoBase implements LiteMessage {
    private static final DeviceFormat DEFAULT_INSTANCE;
    private int presenceBits;
    private int mode;
    private int status;

    static {
        DeviceFormat deviceFormat = new DeviceFormat();
        DEFAULT_INSTANCE = deviceFormat;
        ProtoBase.registerDefaultInstance(DeviceFormat.class, deviceFormat);
    }

    @Override // app.core2.ProtoBase
    public final Object dynamicMethod(int i, Object obj) {
        switch (i - 1) {
            // Every instance reports itself initialized, since this case always returns 1.
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""), MessageBuilder.build("", ""), LevelChecker.INSTANCE, MessageBuilder.build("", ""), FlagMapper.INSTANCE});
            case 3:
                return new DeviceFormat();
            case 4:
                return new MessageBuilder2(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static DeviceFormat defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setMode(DeviceFormat deviceFormat, int i) {
        // Example: setMode(f, 3) stores 2, which getMode maps back to 3.
        deviceFormat.mode = i - 1;
        deviceFormat.presenceBits |= 1;
    }

    public static void setStatus(DeviceFormat deviceFormat, int i) {
        // Example: setStatus(f, 5) stores 4 and getStatus returns 5; setStatus(f, 4) stores 3,
        // which getStatus does not match, so it returns 1.
        deviceFormat.status = i - 1;
        deviceFormat.presenceBits |= 2;
    }

    public static MessageBuilder2 newBuilder() {
        return (MessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    public static DeviceFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final boolean hasStatus() {
        return (this.presenceBits & 2) != 0;
    }

    public final boolean hasMode() {
        return (this.presenceBits & 1) != 0;
    }

    // Maps the stored number to its enum value; unknown numbers fall back to 1.
    public final int getStatus() {
        // Stored 0, 1, 2 and 4 give 1, 2, 3 and 5, so this never returns 0 or 4.
        int status = this.status;
        int result;
        if (status != 0) {
            result = 2;
            if (status != 1) {
                if (status != 2) {
                    if (status != 4) {
                        result = 0;
                    } else {
                        result = 5;
                    }
                } else {
                    result = 3;
                }
            }
        } else {
            result = 1;
        }
        if (result == 0) {
            return 1;
        }
        return result;
    }

    // Maps the stored number to its enum value; unknown numbers fall back to 1.
    public final int getMode() {
        // Stored 0, 1 and 2 give 1, 2 and 3; the default instance has mode 0 and reads as 1.
        int mode = this.mode;
        int result;
        if (mode != 0) {
            result = 2;
            if (mode != 1) {
                if (mode != 2) {
                    result = 0;
                } else {
                    result = 3;
                }
            }
        } else {
            result = 1;
        }
        if (result == 0) {
            return 1;
        }
        return result;
    }
}
