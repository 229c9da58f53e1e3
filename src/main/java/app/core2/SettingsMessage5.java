/*
 * A protocol-buffer-style settings message with a label, a repeated list of SettingsItem entries
 * and three int timing fields, backed by one default instance registered when the class loads.
 * dispatch answers the runtime's numbered requests in the same way as ConfigMessage. Its schema
 * info lists SettingsItem once and NonZeroCodeValidator three times. Only setLabel writes a field
 * directly.
 */
package app.core2;

import app.strings.MessageBuilder;

import java.util.Objects;

public final class SettingsMessage5 extends ProtoBase implements DescriptorSource {
    private static final SettingsMessage5 defaultInstance;
    private int bitField0_;
    private MutableListContract items_;
    private String label_ = "";
    /**
     * The three int fields start at 1000 in the constructor, not at 0.
     */
    private int limitMs_;
    private int retryMs_;
    private int timeoutMs_;

    static {
        SettingsMessage5 settingsMessage5 = new SettingsMessage5();
        defaultInstance = settingsMessage5;
        ProtoBase.register(SettingsMessage5.class, settingsMessage5);
    }

    public SettingsMessage5() {
        EmptyProtoList emptyProtoList = EmptyProtoList.EMPTY;
        // The item list starts as the shared empty list rather than null.
        this.items_ = emptyProtoList;
        this.limitMs_ = 1000;
        this.timeoutMs_ = 1000;
        this.retryMs_ = 1000;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // Codes are shifted down by one; codes 2 and 7 or higher return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(defaultInstance, MessageBuilder.build("", ""), new Object[]{MessageBuilder.build("", ""), MessageBuilder.build("", ""), MessageBuilder.build("", ""), SettingsItem.class, MessageBuilder.build("", ""), NonZeroCodeValidator.INSTANCE, MessageBuilder.build("", ""), NonZeroCodeValidator.INSTANCE, MessageBuilder.build("", ""), NonZeroCodeValidator.INSTANCE});
            case 3:
                return new SettingsMessage5();
            case 4:
                return new DefaultSettingsProto(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void setLabel(SettingsMessage5 settingsMessage5, String str) {
        // A null label is rejected before bit 1 is set, so a failed call changes nothing.
        Objects.requireNonNull(str);
        settingsMessage5.bitField0_ |= 1;
        settingsMessage5.label_ = str;
    }

    /**
     * Returns the shared default instance itself, not a new builder or a copy, so setters applied
     * to the result modify that shared instance.
     */
    public static SettingsMessage5 newBuilder() {
        return defaultInstance;
    }

    public static SettingsMessage5 getDefaultInstance() {
        return defaultInstance;
    }
}
