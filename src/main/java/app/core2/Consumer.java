package app.core2;

/** Takes a result handed to it. */
public interface Consumer {
    void onResult(Object value);
}
