package app.core2;

/** The last ad response's HTTP status code and its timing, each kept under its own lock. */
public final class ResponseStats {
    public final Object codeLock = new Object();
    public int code;
    public final Object timingLock = new Object();
    public long timing;
}
