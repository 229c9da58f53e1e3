package app.core2;

/** Converts a seek time to the target value a binary-search seek looks for (time or sample number). */
public interface Instantiator {
    long convertTime(long timeUs);
}
