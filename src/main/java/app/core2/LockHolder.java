package app.core2;

/** The lock a script engine's state changes are made under (DispatchRunnable4 checks and rejects under it). */
public class LockHolder {
    public final Object monitor = new Object();
}
