package app.core2;

/** Told when a request fails, with the details of its error. */
public interface FailureListener {
    void onFailure(ErrorDetails error);
}
