package app.core2;

import app.remote2.AdErrorParcel;

/** Told when an ad fails, with the error the ad service gave. */
public interface AdFailureListener {
    void onFailure(AdErrorParcel error);
}
