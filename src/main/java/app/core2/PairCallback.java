package app.core2;

/** Told a pair of strings, such as an event's name and its data. */
public interface PairCallback {
    void onPair(String first, String second);
}
