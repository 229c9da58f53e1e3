/*
 * Callback that receives progress counts and typed messages with a numeric parameter.
 */
package app.core2;

public interface ProgressListener {
    void onProgress(int current, long total);

    void onMessage(int type, long param, String msg);
}
