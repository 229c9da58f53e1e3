package app.api.internal;

// ApiConnectionCallbacks: told when a Play services client connects or its connection is suspended.
public interface ApiConnectionCallbacks {
    void onConnected();

    void onConnectionSuspended(int cause);
}
