/*
 * A callback interface with one no-argument method that signals some work has finished.
 */
package app.core2;

public interface CompletionListener {
    void onComplete();
}
