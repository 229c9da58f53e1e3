package app.core2;

/** A connection an ad fetch opens; close() lets it go. */
public abstract class ConnectionBase {
    public abstract void close();
}
