package app.expr;

/** A configuration of the logging and debug switches. */
public interface FlagProvider3 {
    boolean isLoggingEnabled();

    boolean isDebugEnabled();

    void reset();
}
