package app.core2;

/** Told when its host stops and when it is destroyed. */
public interface LifecycleCallback {
    void notifyStop();

    void notifyDestroy();
}
