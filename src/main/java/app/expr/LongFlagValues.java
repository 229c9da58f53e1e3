package app.expr;

/** A configuration holding a cache expiration time. */
public interface LongFlagValues {
    long getExpiration();
}
