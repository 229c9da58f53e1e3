package app.core2;

/** Told when the player moves from one client position to another, and why. */
public interface ClientSession {
    void notifyChange(ClientHandle oldHandle, ClientHandle newHandle, int reason);
}
