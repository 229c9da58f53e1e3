package app.core2;

/** Told when an ad click starts or stops loading its landing page (AdClickHandler.setLoading). */
public interface LoadingListener {
    void onProgress(boolean loading);
}
