/*
 * Generated message class with a mode number and a repeated list of rules. Its default instance is
 * created when the class loads and registered with GeneratedMessage. dynamicMethod serves
 * metadata, new instances, builders and that default instance on request.
 */
package app.expr;

import app.text.StringDecoder;

public final class PolicyMessage extends GeneratedMessage implements UnknownFieldsHolder {
    private static final PolicyMessage defaultInstance = new PolicyMessage();
    private int bitField;
    /**
     * Defaults to 1, one of the two values StatusVerifier accepts.
     */
    private int mode = 1;
    private ProtoList2 rules = ObjectArrayList.EMPTY_LIST;

    static {
        // Runs after the field initializer above, so defaultInstance is already non-null when it
        // is registered.
        GeneratedMessage.registerDefaultInstance(PolicyMessage.class, defaultInstance);
    }

    // Operation codes: 0 init flag, 2 schema info, 3 new instance, 4 builder, 5 default instance
    @Override
    public final Object dynamicMethod(int i) {
        // Switches on i - 1, so an argument of 3 yields the schema info and 6 yields the default
        // instance.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Among the schema info's objects are StatusVerifier.INSTANCE and the
                // MeasurementMessage class.
                return new ProtoMessageInfo(defaultInstance, StringDecoder.decode("", ""), new Object[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StatusVerifier.INSTANCE, StringDecoder.decode("", ""), MeasurementMessage.class});
            case 3:
                return new PolicyMessage();
            case 4:
                return new SettingsWrapper(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static PolicyMessage getDefaultInstance() {
        return defaultInstance;
    }
}
