/*
 * Relays spatializer availability and enable changes to the owning TrackSelector via notifyChange.
 * Both callbacks ignore the spatializer and the new flag, so the owner must read the current state
 * itself.
 */
package app.core2;

import android.media.Spatializer;

public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final TrackSelector owner;

    @Override // android.media.Spatializer.OnSpatializerStateChangedListener
    public final void onSpatializerAvailableChanged(Spatializer spatializer, boolean z) {
        this.owner.notifyChange();
    }

    @Override // android.media.Spatializer.OnSpatializerStateChangedListener
    public final void onSpatializerEnabledChanged(Spatializer spatializer, boolean z) {
        this.owner.notifyChange();
    }

    public SpatializerStateListener(TrackSelector trackSelector) {
        this.owner = trackSelector;
    }
}
