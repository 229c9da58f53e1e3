/*
 * A message holding an int hashType and tagSize, whose one default instance is registered when the
 * class loads. dynamicMethod is the override that maps a request number to that default, a new
 * instance, its builder or its message info.
 */
package app.core2;

/** The config message ConfigMessage7 holds (its fields are named by the message info). */
public final class ConfigData extends ProtoBase implements LiteMessage {
    private static final ConfigData DEFAULT_INSTANCE = new ConfigData();
    private int hashType;
    private int tagSize;

    static {
        ProtoBase.registerDefaultInstance(ConfigData.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, Object argument) {
        // Switching on method - 1 makes request 1 hit case 0; request 2 falls to default and
        // yields null, as does any number above 6.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[0]);
            case 3:
                return new ConfigData();
            case 4:
                // The builder type is AesParamsBuilder, which newBuilder casts createBuilder's
                // result to.
                return new AesParamsBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static AesParamsBuilder newBuilder() {
        return (AesParamsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /** The tag size the key templates give: 16 bytes. */
    public static void setDefaultTagSize(ConfigData params) {
        params.tagSize = 16;
    }

    public static ConfigData getInstance() {
        return DEFAULT_INSTANCE;
    }

    public final int getHashType() {
        return this.hashType;
    }

    public final int getTagSize() {
        return this.tagSize;
    }
}
