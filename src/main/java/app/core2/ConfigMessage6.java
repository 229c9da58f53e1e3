/*
 * Defines a message type with flags, a timestamp, nested rules and two strings, and keeps one
 * shared default instance that is created and registered when the class loads. dispatchMethod
 * answers generic operation requests by code. It reports the initialization marker, supplies a
 * field table tied to the default instance, or creates new instances and builders.
 */
package app.core2;

import app.text.StringTable;

public final class ConfigMessage6 extends ProtoBase implements DescriptorSource {
    private static final ConfigMessage6 DEFAULT_INSTANCE;

    private int flags;
    private long timestamp;
    private RuleMessage rules;
    private String name;
    private String label;

    public static ConfigMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance comes from the plain constructor, so its name and label start empty
        // rather than null, and it is registered with the base class under this class.
        ConfigMessage6 instance = new ConfigMessage6();
        DEFAULT_INSTANCE = instance;
        register(ConfigMessage6.class, instance);
    }
    public ConfigMessage6() {
        this.name = "";
        this.label = "";
    }

    // Selects the result for the requested message operation (i - 1).
    @Override
    public final Object dispatchMethod(int i, Object arg) {
        // For example, i = 3 becomes case 2 and returns the field table, while i = 2 becomes case
        // 1, which has no branch and returns null like any unknown code.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fieldInfo = {StringTable.decode("", ""), StringTable.decode("", ""),
                        StringTable.decode("", ""), StringTable.decode("", ""),
                        StringTable.decode("", "")};
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.decode("", ""), fieldInfo);
            case 3:
                return new ConfigMessage6();
            case 4:
                return new ConfigMessageBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
