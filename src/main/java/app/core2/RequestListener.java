package app.core2;

/** Told when an ad's request has had its answer (AdTracker notes the time). */
public interface RequestListener {
    void onStop2();
}
