package app.core2;

/** ProtoConfig3's log level field: the default level (0) is the one value its code sets. */
public enum LogLevel {
    DEFAULT_LEVEL(0);

    public final int number;

    LogLevel(int number) {
        this.number = number;
    }
}
