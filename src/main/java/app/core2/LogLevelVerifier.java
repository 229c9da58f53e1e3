package app.core2;

/** Tells the known values of ProtoConfig3's log level: the numbers of LogLevel. */
public final class LogLevelVerifier implements ValueChecker {
    public static final LogLevelVerifier INSTANCE = new LogLevelVerifier();

    @Override
    public final boolean isValid(int value) {
        for (LogLevel level : LogLevel.values()) {
            if (level.number == value) {
                return true;
            }
        }
        return false;
    }
}
