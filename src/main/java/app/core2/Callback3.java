package app.core2;

/** Receives a result. */
public interface Callback3 {
    void onResult(Object result);
}
