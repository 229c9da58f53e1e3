/*
 * Callbacks for pause, for close, and for a callback carrying a JSON parcelable state.
 */
package app.core2;

public interface LifecycleCallbacks {
    void onPause();

    void onCallback(JsonParcelable state);

    void onClose();
}
