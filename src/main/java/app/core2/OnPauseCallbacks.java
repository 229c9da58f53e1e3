package app.core2;

/** A listener told when the ad pauses, when a callback parcel arrives, and when it closes. */
public interface OnPauseCallbacks {
    void onPause();

    void onCallback(JsonParcelable parcelable);

    void onClose();
}
