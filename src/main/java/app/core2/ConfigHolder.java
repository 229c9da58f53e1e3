package app.core2;

public final class ConfigHolder {
    public static final TokenHolder config;

    static {
        String TAG0 = StringTable.MessageBuilder.build("", "");
        String tag = TAG0;

        TokenHolder tokenHolder = new TokenHolder(tag);
        config = tokenHolder;

        String TAG1 = StringTable.MessageBuilder.build("", "");
        String TAG2 = StringTable.MessageBuilder.build("", "");
        String TAG3 = StringTable.MessageBuilder.build("", "");
        String TAG4 = StringTable.MessageBuilder.build("", "");
        String TAG5 = StringTable.MessageBuilder.build("", "");
    }
}
