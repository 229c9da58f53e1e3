/*
 * Single callback that receives an AdErrorParcel whenever playback state changes.
 */
package app.core2;

import app.remote2.AdErrorParcel;

public interface PlaybackStateListener {
    void onStateChanged(AdErrorParcel error);
}
