package app.core2;

import app.remote2.AdErrorParcel;

/** Told when an ad fails, with the error the ad service gave (a listener ListenerRegistryBuilder keeps among its error listeners). */
public interface ErrorCallback {
    void onFailure(AdErrorParcel error);
}
