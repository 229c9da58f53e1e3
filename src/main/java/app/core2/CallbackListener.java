/*
 * Callback contract for reporting failures, errors, a success flag with a long result, progress,
 * completion and a pair of counts.
 */
package app.core2;

public interface CallbackListener {
    void onFailure(String tag, Exception exception);

    void onError(Exception exception);

    void onResult(boolean isSuccess, long result);

    void onProgress(int progress);

    void onComplete();

    void onUpdate(int positive, int negative);
}
