/*
 * Generated message type with two string fields that start empty, plus a bit field. One
 * DEFAULT_INSTANCE is built and registered with GeneratedMessage during class initialization.
 * dynamicMethod answers the runtime's numbered requests with that instance, a fresh instance, a
 * ProtoMessageInfo describing the fields, or a DefaultSchema.
 */
package app.expr;

import app.strings.StringDecoder;

public final class ProtoConfig extends GeneratedMessage implements UnknownFieldsHolder {
    private static final ProtoConfig DEFAULT_INSTANCE;
    private int bitField;
    private String firstValue;
    private String secondValue;

    static {
        ProtoConfig cfg = new ProtoConfig();
        DEFAULT_INSTANCE = cfg;
        GeneratedMessage.registerDefaultInstance(ProtoConfig.class, cfg);
    }

    public ProtoConfig() {
        this.firstValue = "";
        this.secondValue = "";
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: method 1 returns byte 1, method 3 the message info, 4 a
        // new ProtoConfig, 5 a DefaultSchema and 6 the default instance. Method 2 and every other
        // code return null.
        int operation = method - 1;
        if(operation == 0) {
            return (byte)1;
        }
        if(operation == 2) {
            Object[] objArr = new Object[3];
            objArr[0] = StringDecoder.decode("", "");
            objArr[1] = StringDecoder.decode("", "");
            objArr[2] = StringDecoder.decode("", "");
            ProtoConfig defaultInstance = ProtoConfig.DEFAULT_INSTANCE;
            String info = StringDecoder.decode("", "");
            return new ProtoMessageInfo(defaultInstance, info, objArr);
        }
        if(operation == 3) {
            return new ProtoConfig();
        }
        if(operation == 4) {
            return new DefaultSchema();
        }
        if(operation != 5) {
            return null;
        }
        return ProtoConfig.DEFAULT_INSTANCE;
    }

    public static ProtoConfig getDefaultInstance() {
        return ProtoConfig.DEFAULT_INSTANCE;
    }

}
