/*
 * Protocol-buffer-style message holding device metrics (screen size, timestamp, locale, model,
 * memory, CPU count) and a repeated item list. The static setters write a field and set its
 * presence bit in bitField. dynamicMethod answers the runtime's requests for builders, instances
 * and schema. A single default instance is created and registered when the class loads.
 */
package app.core2;

import android.os.Build;

import java.util.Objects;

import app.text.StringTable;

public final class DeviceInfo2 extends ProtoBase implements DescriptorSource {
    private static final DeviceInfo2 DEFAULT_INSTANCE;
    /**
     * Presence bits, one per scalar field: width 0x1, height 0x2, timestamp 0x4, locale 0x8, model
     * 0x10, memory 0x20, cpu count 0x40. Setting a field to 0 still marks it present.
     */
    private int bitField;
    private int width;
    private int height;
    private long timestamp;
    private String locale;
    private String model;
    private long memory;
    private int cpuCount;
    private MutableListContract items;

    public static DefaultConfigRequest newBuilder() {
        return (DefaultConfigRequest) DEFAULT_INSTANCE.createBuilder();
    }

    public static void setWidth(DeviceInfo2 info, int width) {
        info.bitField |= 0x1;
        info.width = width;
    }

    public static void setHeight(DeviceInfo2 info, int height) {
        info.bitField |= 0x2;
        info.height = height;
    }

    public static void setTimestamp(DeviceInfo2 info, long timestamp) {
        info.bitField |= 0x4;
        info.timestamp = timestamp;
    }

    /**
     * Rejects null with a NullPointerException before touching bitField, so a failed call leaves
     * the message unchanged.
     */
    public static void setLocale(DeviceInfo2 info, String locale) {
        Objects.requireNonNull(locale);
        info.bitField |= 0x8;
        info.locale = locale;
    }

    /**
     * Reads Build.MODEL from the running device instead of taking a parameter.
     */
    public static void setModelFromDevice(DeviceInfo2 info) {
        String model = Build.MODEL;
        Objects.requireNonNull(model);
        info.bitField |= 0x10;
        info.model = model;
    }

    public static void setMemory(DeviceInfo2 info, long memory) {
        info.bitField |= 0x20;
        info.memory = memory;
    }

    public static void setCpuCount(DeviceInfo2 info, int cpuCount) {
        info.bitField |= 0x40;
        info.cpuCount = cpuCount;
    }

    /**
     * The list starts as the shared EMPTY list. When the current list is not mutable, a mutable
     * copy is swapped in first, so additions never go into the immutable instance.
     */
    public static void addAllItems(DeviceInfo2 info, Iterable values) {
        MutableListContract current = info.items;
        if (!current.isMutable()) {
            info.items = ProtoBase.mutableCopy(current);
        }
        MessageSupport.addAll(values, info.items);
    }

    public static DeviceInfo2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Object dynamicMethod(int method, Object arg) {
        // The selector is shifted by one: 1 returns byte 1, 3 returns the schema MessageInfo, 4 a
        // fresh message, 5 a new builder, and 6 the default instance. 2 and any other value return
        // null.
        switch (method - 1) {
            case 0: {
                return Byte.valueOf((byte) 1);
            }
            case 1: {
                return null;
            }
            case 2: {
                Object[] fields = new Object[]{StringTable.decode("", ""), StringTable.decode("", ""), EventProto.class, StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", ""), StringTable.decode("", "")};
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.decode("", ""), fields);
            }
            case 3: {
                return new DeviceInfo2();
            }
            case 4: {
                return new DefaultConfigRequest(null);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }

    static {
        DEFAULT_INSTANCE = new DeviceInfo2();
        ProtoBase.registerDefaultInstance(DeviceInfo2.class, DEFAULT_INSTANCE);
    }

    public DeviceInfo2() {
        super();
        this.items = EmptyProtoList.EMPTY;
        this.locale = "";
        this.model = "";
    }
}
