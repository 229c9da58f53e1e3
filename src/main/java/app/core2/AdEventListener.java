package app.core2;

/** Told when the user leaves the app through the ad. */
public interface AdEventListener {
    void onAdLeftApp();
}
