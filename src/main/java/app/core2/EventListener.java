/*
 * Receives playback lifecycle callbacks and metadata key-value pairs for a Metadata target.
 */
package app.core2;

public interface EventListener {
    void onStart();
    void onStop();
    void onPause();
    void onResume();
    void onReset();
    void onMetadata(Metadata target, String key, String value);
}
