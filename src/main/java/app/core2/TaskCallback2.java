/*
 * Callback that receives a media source's callbacks together with a Timeline.
 */
package app.core2;

public interface TaskCallback2 {
    void onResult(MediaSourceCallbacks mediaSourceCallbacks, Timeline timeline);
}
