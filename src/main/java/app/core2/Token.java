/*
 * Holds the token message's single config field and its presence bits. The message is built and
 * read through dynamicMethod, keyed by method number.
 */
package app.core2;

import java.util.Objects;

import app.strings.StringTable;

/** The token message an ad request carries: the cache state of the ad it asks for (a ConfigMessage5). */
public final class Token extends ProtoBase implements DescriptorSource {
    /**
     * Created and registered in the static block before any builder is made from it.
     */
    private static final Token DEFAULT_INSTANCE;
    // Field names are resolved reflectively from the message info.
    private int zzd;
    private ConfigMessage5 zze;

    static {
        Token instance = new Token();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(Token.class, instance);
    }

    public static Token getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static TokenBuilder newBuilder() {
        return (TokenBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    /**
     * Rejects a null config, stores it in zze, and ORs 1 into zzd alongside it.
     */
    public static void setConfig(Token token, ConfigMessage5 config) {
        Objects.requireNonNull(config);
        token.zze = config;
        token.zzd |= 1;
    }

    @Override
    public final Object dynamicMethod(int method, Object arg) {
        // Method 1 returns byte 1, 3 the message info, 4 a new Token, 5 a new TokenBuilder, 6 the
        // default instance; any other number gets null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {StringTable.get("", ""), StringTable.get("", "")};
                return new MessageInfo(DEFAULT_INSTANCE, StringTable.get("", ""), fields);
            case 3:
                return new Token();
            case 4:
                return new TokenBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }
}
