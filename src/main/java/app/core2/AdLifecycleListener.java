package app.core2;

/** Told when the user swipes the ad (its swipe-to-click gesture). */
public interface AdLifecycleListener {
    void onSwiped();
}
