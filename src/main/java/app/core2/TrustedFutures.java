package app.core2;

/** Read by Futures before it builds a transforming future. */
public final class TrustedFutures {
    public static int VERSION;
}
