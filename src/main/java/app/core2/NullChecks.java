package app.core2;

/** Null checks of the ads SDK's object graph and its Kotlin-compiled parts. */
public final class NullChecks {

    private NullChecks() {
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object require(Object reference) {
        return checkNotNull(reference);
    }

    /** A provider of the graph handed back null where a value is required. */
    public static Object requireProvided(Object reference) {
        if (reference == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return reference;
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
