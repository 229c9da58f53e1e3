package app.core2;

/** Reports an exception the ad SDK caught, with the place it was caught. */
public interface ErrorReporter2 {
    void report(Throwable throwable, String message);

    void reportSampled(Throwable throwable, String page, float sampleRate);
}
