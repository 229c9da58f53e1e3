package app.core2;

/**
 * Receives a result.
 */
public interface ResultCallback8 {

    void onResult(Object out);
}
