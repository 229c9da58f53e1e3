package app.core2;

public final class Preconditions {
    public static void checkArgument(boolean condition, String errorMessage) throws ConfigException {
        if (!condition) {
            throw new ConfigException(errorMessage);
        }
    }

    /** The reference, or a NullPointerException when a provider handed in none. */
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
