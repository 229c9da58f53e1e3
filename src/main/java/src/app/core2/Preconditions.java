package app.core2;

public final class Preconditions {
    public static void checkArgument(boolean condition, String errorMessage) throws ConfigException {
        if (!condition) {
            throw new ConfigException(errorMessage);
        }
    }
}
