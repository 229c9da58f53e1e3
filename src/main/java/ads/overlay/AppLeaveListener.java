package ads.overlay;

/** Told when a click on an ad takes the user out of the app. */
public interface AppLeaveListener {
    void onAdLeftApplication();
}
