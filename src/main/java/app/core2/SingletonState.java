/*
 * Holds a SessionRegistry, a VolumeObserver and a progress starting at 0. getInstance shares them
 * by creating the holder on its first call.
 */
package app.core2;

/**
 * Lazily created singleton state holder.
 */
public final class SingletonState {
    public static SingletonState instance = null;

    public SessionRegistry state;
    public VolumeObserver listener;
    public float progress = 0f;

    public static SingletonState getInstance() {
        if (instance == null) {
            instance = new SingletonState();
        }
        return instance;
    }
}
