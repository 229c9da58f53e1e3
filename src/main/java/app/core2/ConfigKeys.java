package app.core2;

import app.strings.StringTable;

public final class ConfigKeys {
    public final static FlagValue enabledFlag;
    public final static FlagValue timeoutKey;
    public final static FlagValue maxAgeKey;
    public final static FlagValue retryCountKey;
    public final static FlagValue sampleRateKey;
    public final static FlagValue batchSizeKey;
    static {
        timeoutKey = FlagValue.ofLong(StringTable.decode("", ""), 1L);
        enabledFlag = FlagValue.ofBoolean(StringTable.decode("", ""), true);
        maxAgeKey = FlagValue.ofLong(StringTable.decode("", ""), 10L);
        sampleRateKey = FlagValue.ofLong(StringTable.decode("", ""), 1L);
        batchSizeKey = FlagValue.ofLong(StringTable.decode("", ""), 11L);
        retryCountKey = FlagValue.ofLong(StringTable.decode("", ""), 10L);
    }
}
