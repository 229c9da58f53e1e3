/*
 * Callback pair an implementer receives on start and on destroy.
 */
package app.core2;

public interface LifecycleListener {
    void onStart();
    void onDestroy();
}
