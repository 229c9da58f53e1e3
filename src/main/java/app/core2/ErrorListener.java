package app.core2;

import app.remote2.AdErrorParcel;

/** Told when an ad's video fails, with the error. */
public interface ErrorListener {
    void onVideoError(AdErrorParcel error);
}
