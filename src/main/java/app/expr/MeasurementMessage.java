/*
 * Protocol-buffer style message with a bit field, a timestamp and a name, whose dynamicMethod
 * answers numbered requests from GeneratedMessage; one default instance is created and registered
 * when the class loads.
 */
package app.expr;

import app.strings.StringDecoder;

public final class MeasurementMessage extends GeneratedMessage
        implements UnknownFieldsHolder
{
    private int bitField;
    private long timestamp;
    private String name = "";
    private static final MeasurementMessage DEFAULT_INSTANCE = new MeasurementMessage();

    @Override
    public final Object dynamicMethod(int settings) {
        // The selector is shifted down by one: 1 returns the byte 1, 3 the message info, 4 a new
        // message, 5 a new builder, 6 the default instance; 2 and any other value give null.
        int n = settings - 1;
        switch (n) {
            case 0:
                return (byte)1;
            case 1:
                break;
            case 2: {
                // Three decoded entries go with a decoded info string and the default instance
                // into ProtoMessageInfo.
                Object[] objectArray2 = new Object[3];
                objectArray2[0] = StringDecoder.decode("", "");
                objectArray2[1] = StringDecoder.decode("", "");
                objectArray2[2] = StringDecoder.decode("", "");
                MeasurementMessage defaultInstance = DEFAULT_INSTANCE;
                String string = StringDecoder.decode("", "");
                return new ProtoMessageInfo(defaultInstance, string, objectArray2);
            }
            case 3:
                return new MeasurementMessage();
            case 4:
                return new ProtoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }

    static {
        // Static initializers run in textual order, so DEFAULT_INSTANCE is already assigned when
        // it is registered.
        GeneratedMessage.registerDefaultInstance(MeasurementMessage.class, DEFAULT_INSTANCE);
    }
}
